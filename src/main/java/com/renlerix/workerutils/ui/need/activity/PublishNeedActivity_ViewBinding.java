/*
 * Connects a PublishNeedActivity to its views. The constructor finds each required view by id and
 * assigns it to the activity's field. It attaches debounced click listeners to four views:
 * address, workTypeLl, areaLl and timeLl. All four call the same onViewClicked(View) and pass in
 * the clicked view, so the activity has to tell them apart by id. unbind nulls every bound field,
 * removes the four listeners and may run only once.
 */
package com.renlerix.workerutils.ui.need.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.workerutils.R;

public class PublishNeedActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind call throws.
   */
  private PublishNeedActivity target;

  /**
   * These four fields hold the clickable views so unbind can detach their listeners. areaLl and
   * timeLl have no field in the activity, so these are their only references here.
   */
  private View view2131296289;

  private View view2131296291;

  private View view2131297018;

  private View view2131296821;

  public PublishNeedActivity_ViewBinding(PublishNeedActivity target) {
    // The decor view is used as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PublishNeedActivity_ViewBinding(final PublishNeedActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required; if the layout lacks any id or a view has another type, binding
    // stops with an error naming the field, and later fields are left unassigned.
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photoRv, "field 'photoRv'", RecyclerView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.workType = Utils.findRequiredViewAsType(source, R.id.workType, "field 'workType'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    // The address view is looked up once and serves both as a field and as a click target; the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView before assigning it.
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    view2131296289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, since the same handler serves all four clickable views.
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.quantities = Utils.findRequiredViewAsType(source, R.id.quantities, "field 'quantities'", EditText.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.budget = Utils.findRequiredViewAsType(source, R.id.budget, "field 'budget'", EditText.class);
    target.timeDeposit = Utils.findRequiredViewAsType(source, R.id.time_deposit, "field 'timeDeposit'", EditText.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", EditText.class);
    // btnSubmit is bound only as a field; no click listener is attached to it here.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.matter = Utils.findRequiredViewAsType(source, R.id.matter, "field 'matter'", EditText.class);
    target.serviceRgb = Utils.findRequiredViewAsType(source, R.id.serviceRgb, "field 'serviceRgb'", RadioGroup.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", EditText.class);
    target.qualityEt = Utils.findRequiredViewAsType(source, R.id.qualityEt, "field 'qualityEt'", EditText.class);
    target.qualityRgp = Utils.findRequiredViewAsType(source, R.id.qualityRgp, "field 'qualityRgp'", RadioGroup.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.brand, "field 'brand'", EditText.class);
    target.btLl = Utils.findRequiredViewAsType(source, R.id.btLl, "field 'btLl'", LinearLayout.class);
    // Same pattern as address: workTypeLl becomes a LinearLayout field and also a click target.
    view = Utils.findRequiredView(source, R.id.workTypeLl, "field 'workTypeLl' and method 'onViewClicked'");
    target.workTypeLl = Utils.castView(view, R.id.workTypeLl, "field 'workTypeLl'", LinearLayout.class);
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finalPrice = Utils.findRequiredViewAsType(source, R.id.final_price, "field 'finalPrice'", EditText.class);
    target.prepayPrice = Utils.findRequiredViewAsType(source, R.id.prepay_price, "field 'prepayPrice'", EditText.class);
    target.priceLl = Utils.findRequiredViewAsType(source, R.id.priceLl, "field 'priceLl'", LinearLayout.class);
    target.priceLl2 = Utils.findRequiredViewAsType(source, R.id.priceLl2, "field 'priceLl2'", LinearLayout.class);
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.infoLl, "field 'infoLl'", LinearLayout.class);
    target.fwxzLl = Utils.findRequiredViewAsType(source, R.id.fwxzLl, "field 'fwxzLl'", LinearLayout.class);
    target.tsTv = Utils.findRequiredViewAsType(source, R.id.tsTv, "field 'tsTv'", TextView.class);
    target.quantities2 = Utils.findRequiredViewAsType(source, R.id.quantities2, "field 'quantities2'", TextView.class);
    target.confirmQua = Utils.findRequiredViewAsType(source, R.id.confirmQua, "field 'confirmQua'", LinearLayout.class);
    // areaLl is only a click target and gets no activity field.
    view = Utils.findRequiredView(source, R.id.areaLl, "method 'onViewClicked'");
    view2131296291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // timeLl, like areaLl, is bound only for its click.
    view = Utils.findRequiredView(source, R.id.timeLl, "method 'onViewClicked'");
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishNeedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the check above.
    this.target = null;

    // After this the activity holds no view references, and any later use of these fields finds
    // null.
    target.photoRv = null;
    target.myToolbar = null;
    target.title = null;
    target.workType = null;
    target.area = null;
    target.address = null;
    target.phone = null;
    target.quantities = null;
    target.time = null;
    target.budget = null;
    target.timeDeposit = null;
    target.percent = null;
    target.btnSubmit = null;
    target.matter = null;
    target.serviceRgb = null;
    target.period = null;
    target.qualityEt = null;
    target.qualityRgp = null;
    target.brand = null;
    target.btLl = null;
    target.workTypeLl = null;
    target.finalPrice = null;
    target.prepayPrice = null;
    target.priceLl = null;
    target.priceLl2 = null;
    target.infoLl = null;
    target.fwxzLl = null;
    target.tsTv = null;
    target.quantities2 = null;
    target.confirmQua = null;

    // Each kept view has its listener removed and is then dropped, so no listener still refers to
    // the activity.
    view2131296289.setOnClickListener(null);
    view2131296289 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
    view2131296291.setOnClickListener(null);
    view2131296291 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
  }
}
