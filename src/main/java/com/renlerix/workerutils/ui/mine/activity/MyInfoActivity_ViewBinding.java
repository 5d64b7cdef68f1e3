/*
 * Connects MyInfoActivity's layout views to its fields and sends clicks on five of them to
 * onViewClicked, then undoes this in unbind. The constructor finds each id under the given root
 * and fails if a view is missing or has the wrong type. It keeps the clickable views so unbind can
 * clear their listeners. unbind works once; a second call throws.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.workerutils.R;
import com.renlerix.workerutils.utils.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * These are kept only so unbind can detach the listeners installed in the constructor.
   */
  private View headIconClick;

  private View rlGenderClick;

  private View rlAreaClick;

  private View rlAddressClick;

  private View btnSubmitClick;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window's decor view as root, so the lookups only succeed once the activity's layout
    // is attached to its window.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast for the field and then
    // given a listener. The description string goes into the exception message if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onViewClicked'");
    target.headIcon = Utils.castView(view, R.id.head_icon, "field 'headIcon'", CircleImageView.class);
    headIconClick = view;
    // DebouncingOnClickListener ignores further clicks on any debouncing listener until a reset
    // posted to the main thread runs, so a burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onViewClicked'");
    target.rlGender = Utils.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    rlGenderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", EditText.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photoRv, "field 'photoRv'", RecyclerView.class);
    target.etExperience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'etExperience'", EditText.class);
    target.etCultivate = Utils.findRequiredViewAsType(source, R.id.et_cultivate, "field 'etCultivate'", EditText.class);
    target.directEt = Utils.findRequiredViewAsType(source, R.id.directEt, "field 'directEt'", EditText.class);
    target.deputyEt = Utils.findRequiredViewAsType(source, R.id.deputyEt, "field 'deputyEt'", EditText.class);
    target.abstractsEt = Utils.findRequiredViewAsType(source, R.id.abstractsEt, "field 'abstractsEt'", EditText.class);
    // rl_area, rl_address and btnSubmit get only a listener; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.rl_area, "method 'onViewClicked'");
    rlAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIcon = null;
    target.rlGender = null;
    target.nickName = null;
    target.gender = null;
    target.area = null;
    target.address = null;
    target.myToolbar = null;
    target.photoRv = null;
    target.etExperience = null;
    target.etCultivate = null;
    target.directEt = null;
    target.deputyEt = null;
    target.abstractsEt = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    headIconClick.setOnClickListener(null);
    headIconClick = null;
    rlGenderClick.setOnClickListener(null);
    rlGenderClick = null;
    rlAreaClick.setOnClickListener(null);
    rlAreaClick = null;
    rlAddressClick.setOnClickListener(null);
    rlAddressClick = null;
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
  }
}
