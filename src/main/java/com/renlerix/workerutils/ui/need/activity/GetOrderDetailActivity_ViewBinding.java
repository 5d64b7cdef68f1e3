// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.need.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renlerix.workerutils.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds twenty views of GetOrderDetailActivity by id and sends taps on btnSubmit to its
 * no-argument onViewClicked; unbind nulls all twenty fields and removes that one listener.
 */
public class GetOrderDetailActivity_ViewBinding implements Unbinder {
  private GetOrderDetailActivity target;

  /**
   * Held only so unbind can detach the btnSubmit listener.
   */
  private View view7f0902c5;

  @UiThread
  public GetOrderDetailActivity_ViewBinding(GetOrderDetailActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetOrderDetailActivity_ViewBinding(final GetOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: if the layout lacks any of these ids, or one of them has another
    // type, binding throws IllegalStateException naming the field, so the binding fails at once
    // instead of leaving some fields null.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.quality = Utils.findRequiredViewAsType(source, R.id.quality, "field 'quality'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.matter = Utils.findRequiredViewAsType(source, R.id.matter, "field 'matter'", TextView.class);
    target.bzCrash = Utils.findRequiredViewAsType(source, R.id.bz_crash, "field 'bzCrash'", TextView.class);
    target.repairTime = Utils.findRequiredViewAsType(source, R.id.repair_time, "field 'repairTime'", TextView.class);
    target.quantities = Utils.findRequiredViewAsType(source, R.id.quantities, "field 'quantities'", TextView.class);
    target.budget = Utils.findRequiredViewAsType(source, R.id.budget, "field 'budget'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.workType = Utils.findRequiredViewAsType(source, R.id.workType, "field 'workType'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.clientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'clientName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.clientPhone2 = Utils.findRequiredViewAsType(source, R.id.client_phone2, "field 'clientPhone2'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", TextView.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", TextView.class);
    // offerRv and imgRv are both RecyclerViews, so swapping their ids in the layout would still
    // pass the type check and go unnoticed here.
    target.offerRv = Utils.findRequiredViewAsType(source, R.id.offerRv, "field 'offerRv'", RecyclerView.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.imgRv, "field 'imgRv'", RecyclerView.class);
    target.offerCount = Utils.findRequiredViewAsType(source, R.id.offerCount, "field 'offerCount'", TextView.class);
    // btnSubmit is found once and cast, so the same view serves as the field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view7f0902c5 = view;
    // The handler takes no view argument, so it cannot tell where a tap came from; only btnSubmit
    // is wired to it, and the debounced listener drops a repeat tap that comes before the previous
    // one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetOrderDetailActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.quality = null;
    target.service = null;
    target.matter = null;
    target.bzCrash = null;
    target.repairTime = null;
    target.quantities = null;
    target.budget = null;
    target.time = null;
    target.workType = null;
    target.phone = null;
    target.clientName = null;
    target.address = null;
    target.clientPhone2 = null;
    target.brand = null;
    target.period = null;
    target.offerRv = null;
    target.imgRv = null;
    target.offerCount = null;
    target.btnSubmit = null;

    // Detaching the listener drops its reference to the activity.
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
  }
}
