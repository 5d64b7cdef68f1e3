/*
 * Binds the add-worker-info screen's views into the activity's fields and routes clicks from eight
 * of those views to the activity's single onViewClicked method. The constructor looks up each view
 * by id under a root view, casts it to the field's type and, for clickable views, keeps a private
 * reference and installs a debouncing click listener. unbind() reverses this: it clears every
 * activity field, detaches each stored listener and drops the stored views. The constructor must
 * run once before unbind(), and unbind() may run only once.
 */
package com.renlerix.workerutils.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.workerutils.R;

public class AddWorkerInfoActivity_ViewBinding implements Unbinder {
  private AddWorkerInfoActivity target;

  /**
   * Each of these click-view fields holds a view that got a listener in the constructor, so
   * unbind() can detach that listener later; views bound without a click handler get no such
   * field.
   */
  private View selectTimeClickView;

  private View workTypeClickView;

  private View selectAreaClickView;

  private View addressClickView;

  private View sloganClickView;

  private View btnSubmitClickView;

  private View backPreviousClickView;

  private View educationClickView;

  @UiThread
  public AddWorkerInfoActivity_ViewBinding(AddWorkerInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWorkerInfoActivity_ViewBinding(final AddWorkerInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view with this id exists under source or if it is not a
    // Toolbar; the quoted text names the field in that error.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    // Clickable views are looked up first as a plain View, then cast into the typed field, and the
    // same View is stored for unbind(); this pattern repeats for every clickable view below.
    view = Utils.findRequiredView(source, R.id.selectTime, "field 'selectTime' and method 'onViewClicked'");
    target.selectTime = Utils.castView(view, R.id.selectTime, "field 'selectTime'", TextView.class);
    selectTimeClickView = view;
    // All clickable views share the activity's one onViewClicked, so that method must tell them
    // apart by the clicked view's id; the debouncing listener drops a repeat click that arrives
    // before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.workType, "field 'workType' and method 'onViewClicked'");
    target.workType = Utils.castView(view, R.id.workType, "field 'workType'", TextView.class);
    workTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectArea, "field 'selectArea' and method 'onViewClicked'");
    target.selectArea = Utils.castView(view, R.id.selectArea, "field 'selectArea'", TextView.class);
    selectAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewClicked'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These EditText fields, the check box and the layout are bound without listeners, so nothing
    // needs detaching for them in unbind().
    target.etDirect = Utils.findRequiredViewAsType(source, R.id.et_direct, "field 'etDirect'", EditText.class);
    target.etDeputy = Utils.findRequiredViewAsType(source, R.id.et_deputy, "field 'etDeputy'", EditText.class);
    target.etExperience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'etExperience'", EditText.class);
    target.etCultivate = Utils.findRequiredViewAsType(source, R.id.et_cultivate, "field 'etCultivate'", EditText.class);
    target.cbIsMoban = Utils.findRequiredViewAsType(source, R.id.cb_isMoban, "field 'cbIsMoban'", CheckBox.class);
    target.sloganRl = Utils.findRequiredViewAsType(source, R.id.sloganRl, "field 'sloganRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.slogan, "field 'slogan' and method 'onViewClicked'");
    target.slogan = Utils.castView(view, R.id.slogan, "field 'slogan'", TextView.class);
    sloganClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSlogan = Utils.findRequiredViewAsType(source, R.id.et_slogan, "field 'etSlogan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound like the submit button, so going back also runs through
    // onViewClicked rather than a separate handler.
    view = Utils.findRequiredView(source, R.id.backPrevious, "field 'backPrevious' and method 'onViewClicked'");
    target.backPrevious = Utils.castView(view, R.id.backPrevious, "field 'backPrevious'", Button.class);
    backPreviousClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photoRv, "field 'photoRv'", RecyclerView.class);
    target.mTvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'mTvBz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.education, "field 'education' and method 'onViewClicked'");
    target.education = Utils.castView(view, R.id.education, "field 'education'", TextView.class);
    educationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAbstracts = Utils.findRequiredViewAsType(source, R.id.et_abstracts, "field 'etAbstracts'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the work below makes a second unbind() call hit the null check
    // and throw instead of running again.
    AddWorkerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from holding the view tree after unbinding; any
    // later use of these fields in the activity will see null.
    target.myToolbar = null;
    target.selectTime = null;
    target.workType = null;
    target.selectArea = null;
    target.address = null;
    target.etDirect = null;
    target.etDeputy = null;
    target.etExperience = null;
    target.etCultivate = null;
    target.cbIsMoban = null;
    target.sloganRl = null;
    target.slogan = null;
    target.etSlogan = null;
    target.btnSubmit = null;
    target.backPrevious = null;
    target.photoRv = null;
    target.mTvBz = null;
    target.education = null;
    target.etAbstracts = null;

    // These click views are never null here, because the constructor throws before finishing if
    // any required view is missing.
    selectTimeClickView.setOnClickListener(null);
    selectTimeClickView = null;
    workTypeClickView.setOnClickListener(null);
    workTypeClickView = null;
    selectAreaClickView.setOnClickListener(null);
    selectAreaClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    sloganClickView.setOnClickListener(null);
    sloganClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    backPreviousClickView.setOnClickListener(null);
    backPreviousClickView = null;
    educationClickView.setOnClickListener(null);
    educationClickView = null;
  }
}
