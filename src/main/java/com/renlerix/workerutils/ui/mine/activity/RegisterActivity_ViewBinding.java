// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Binds ten views of RegisterActivity by id and sends clicks on six views to one
 * onViewClicked(View); unbind clears the fields and all six listeners.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These six View fields hold the click sources only so unbind can remove their listeners.
   */
  private View view7f090310;

  private View view7f090315;

  private View view7f09036a;

  private View view7f09036b;

  private View view7f090317;

  private View view7f090316;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binding from the decor view needs the activity's layout already placed in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view whose type differs from the field, throws IllegalStateException here
    // with the quoted description, so layout and field types must stay in step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    // Views that are both a field and a click source are found once and then cast, so the same
    // view backs the field and the listener; castView throws if, for example, tv_time were not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f090310 = view;
    // Every listener here passes the clicked view to the same handler, which must branch on its
    // id; the debouncing base class ignores a repeat click that comes before the previous one is
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'mIvSelect' and method 'onViewClicked'");
    target.mIvSelect = Utils.castView(view, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    view7f090315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_res, "field 'btnRes' and method 'onViewClicked'");
    target.btnRes = Utils.castView(view, R.id.btn_res, "field 'btnRes'", Button.class);
    view7f09036a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f09036b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRefererNo = Utils.findRequiredViewAsType(source, R.id.et_refererNo, "field 'etRefererNo'", EditText.class);
    // tv_ysty and tv_info are looked up only to take clicks, so the activity has no field for them
    // and unbind only clears their listeners.
    view = Utils.findRequiredView(source, R.id.tv_ysty, "method 'onViewClicked'");
    view7f090317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
    view7f090316 = view;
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
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // touching cleared views.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.myToolbar = null;
    target.etPhone = null;
    target.etVerify = null;
    target.tvTime = null;
    target.etPwd = null;
    target.mIvSelect = null;
    target.btnRes = null;
    target.tvLogin = null;
    target.etRefererNo = null;

    // Each listener captures the activity, so it is removed; the View fields are also nulled so
    // the binding holds no views after unbind.
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
    view7f09036a.setOnClickListener(null);
    view7f09036a = null;
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
  }
}
