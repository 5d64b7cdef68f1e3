/*
 * Looks up every view that OrderDetailActivity displays from a root view, stores each one in the
 * activity's fields, and attaches click listeners to the four action buttons. The constructor does
 * all lookups at once and throws if a required id is absent or has the wrong widget type. The
 * binding keeps the activity and the four clickable views as shared state. unbind reverses the
 * work: it nulls every activity field and detaches the listeners, and it may be called only once.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.workerutils.R;
import com.renlerix.workerutils.utils.CircleImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is also how a second unbind
   * call is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these four buttons; the other views
   * get no listener and need no reference here.
   */
  private View confirmOrderView;
  private View cancelEmployView;
  private View finishOrderView;
  private View evaluateOrderView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * layout. The content view must already be set, otherwise the ids are not found and the first
   * lookup throws.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the caller choose the root view, so the same field lookups can run against any view tree
   * that holds these ids.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType searches source for the id and casts the view to the given
    // class. The quoted text only appears in the exception thrown when the view is missing or of
    // another type.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.getCount = Utils.findRequiredViewAsType(source, R.id.getCount, "field 'getCount'", TextView.class);
    target.workYear = Utils.findRequiredViewAsType(source, R.id.workYear, "field 'workYear'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.workerPhone = Utils.findRequiredViewAsType(source, R.id.workerPhone, "field 'workerPhone'", TextView.class);
    target.workType = Utils.findRequiredViewAsType(source, R.id.workType, "field 'workType'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.budget = Utils.findRequiredViewAsType(source, R.id.budget, "field 'budget'", TextView.class);
    target.quantities = Utils.findRequiredViewAsType(source, R.id.quantities, "field 'quantities'", TextView.class);
    target.repairTime = Utils.findRequiredViewAsType(source, R.id.repair_time, "field 'repairTime'", TextView.class);
    target.bzCrash = Utils.findRequiredViewAsType(source, R.id.bz_crash, "field 'bzCrash'", TextView.class);
    target.clientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'clientName'", TextView.class);
    target.clientPhone2 = Utils.findRequiredViewAsType(source, R.id.client_phone2, "field 'clientPhone2'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.imgRv, "field 'imgRv'", RecyclerView.class);
    target.imgRvWg = Utils.findRequiredViewAsType(source, R.id.imgRv_wg, "field 'imgRvWg'", RecyclerView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'orderAmount'", TextView.class);
    target.workerName = Utils.findRequiredViewAsType(source, R.id.workerName, "field 'workerName'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.tv_wg = Utils.findRequiredViewAsType(source, R.id.tv_wg, "field 'tv_wg'", TextView.class);
    // The four buttons are first found as plain views and then cast, so the same reference can
    // both fill the activity field and receive a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.confirmOrder, "field 'confirmOrder' and method 'onViewClicked'");
    target.confirmOrder = Utils.castView(view, R.id.confirmOrder, "field 'confirmOrder'", Button.class);
    confirmOrderView = view;
    // All four buttons call the one onViewClicked method with the clicked view, so the activity
    // has to tell them apart by view id. The debouncing listener drops a click that arrives while
    // an earlier one is still pending, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelEmploy, "field 'cancelEmploy' and method 'onViewClicked'");
    target.cancelEmploy = Utils.castView(view, R.id.cancelEmploy, "field 'cancelEmploy'", Button.class);
    cancelEmployView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finishOrder, "field 'finishOrder' and method 'onViewClicked'");
    target.finishOrder = Utils.castView(view, R.id.finishOrder, "field 'finishOrder'", Button.class);
    finishOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluateOrder, "field 'evaluateOrder' and method 'onViewClicked'");
    target.evaluateOrder = Utils.castView(view, R.id.evaluateOrder, "field 'evaluateOrder'", Button.class);
    evaluateOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups work like the ones before the buttons: each reads source by id and writes one
    // activity field.
    target.workerRl = Utils.findRequiredViewAsType(source, R.id.workerRl, "field 'workerRl'", RelativeLayout.class);
    target.matter = Utils.findRequiredViewAsType(source, R.id.matter, "field 'matter'", TextView.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.quality = Utils.findRequiredViewAsType(source, R.id.quality, "field 'quality'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.preAmount = Utils.findRequiredViewAsType(source, R.id.pre_amount, "field 'preAmount'", TextView.class);
    target.finalAmount = Utils.findRequiredViewAsType(source, R.id.final_amount, "field 'finalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so code in the activity
    // must not read these fields after unbind.
    target.myToolbar = null;
    target.headIcon = null;
    target.name = null;
    target.rating = null;
    target.getCount = null;
    target.workYear = null;
    target.ll = null;
    target.distance = null;
    target.workerPhone = null;
    target.workType = null;
    target.phone = null;
    target.time = null;
    target.budget = null;
    target.quantities = null;
    target.repairTime = null;
    target.bzCrash = null;
    target.clientName = null;
    target.clientPhone2 = null;
    target.address = null;
    target.imgRv = null;
    target.imgRvWg = null;
    target.orderStatus = null;
    target.createTime = null;
    target.orderAmount = null;
    target.workerName = null;
    target.orderNo = null;
    target.tv_wg = null;
    target.confirmOrder = null;
    target.cancelEmploy = null;
    target.finishOrder = null;
    target.evaluateOrder = null;
    target.workerRl = null;
    target.matter = null;
    target.period = null;
    target.service = null;
    target.quality = null;
    target.brand = null;
    target.preAmount = null;
    target.finalAmount = null;

    // Listeners are removed through the stored views rather than through the activity fields,
    // which were just set to null.
    confirmOrderView.setOnClickListener(null);
    confirmOrderView = null;
    cancelEmployView.setOnClickListener(null);
    cancelEmployView = null;
    finishOrderView.setOnClickListener(null);
    finishOrderView = null;
    evaluateOrderView.setOnClickListener(null);
    evaluateOrderView = null;
  }
}
