// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renlerix.workerutils.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds OrderPayActivity's views by id into its fields and sends clicks on four of them to its
 * onViewClicked(View); unbind undoes both steps.
 */
public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Kept only so unbind can detach the couponLl listener; the three fields below do the same for
   * the wxpay, alipay and price rows.
   */
  private View view7f0900c9;

  private View view7f090288;

  private View view7f090281;

  private View view7f090289;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // The search starts from the window's decor view, so the activity's layout must already be set
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view has another type, so a layout that drops one of these ids fails at bind time rather
    // than later.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.hbLl = Utils.findRequiredViewAsType(source, R.id.hbLl, "field 'hbLl'", LinearLayout.class);
    target.cbRedPack = Utils.findRequiredViewAsType(source, R.id.cb_redPack, "field 'cbRedPack'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.couponLl, "field 'couponLl' and method 'onViewClicked'");
    target.couponLl = Utils.castView(view, R.id.couponLl, "field 'couponLl'", LinearLayout.class);
    view7f0900c9 = view;
    // All four listeners call the same onViewClicked(View) with the clicked view, so the handler
    // has to tell the sources apart by id; the debouncing base class drops a repeat click that
    // arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    // This row has no field, so only its listener is attached.
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "method 'onViewClicked'");
    view7f090288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onViewClicked'");
    view7f090281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price, "method 'onViewClicked'");
    view7f090289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // Because target is cleared right below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.price = null;
    target.hbLl = null;
    target.cbRedPack = null;
    target.couponLl = null;
    target.tvCoupon = null;

    // The listeners are removed because each anonymous listener holds the activity, and a view
    // that outlives the binding would otherwise keep the activity reachable.
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f090288.setOnClickListener(null);
    view7f090288 = null;
    view7f090281.setOnClickListener(null);
    view7f090281 = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
  }
}
