// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Binds the login screen's ten fields and eight clickable views; tv_info and tv_ysty have no
 * fields, and every click sends the clicked view to onViewClicked(View).
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These eight views are kept only so unbind can remove their click listeners; each pairs with
   * one setOnClickListener call below.
   */
  private View view7f090312;

  private View view7f090313;

  private View view7f090314;

  private View view7f090310;

  private View view7f090315;

  private View view7f090311;

  private View view7f090316;

  private View view7f090317;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the root, so the login layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view that is also a field is found once, cast to its field type, stored, then
   * given a listener; a missing id or wrong type throws IllegalStateException naming the field.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_pass, "field 'forgetPass' and method 'onViewClicked'");
    target.forgetPass = Utils.castView(view, R.id.forget_pass, "field 'forgetPass'", TextView.class);
    view7f090312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the view, so the activity must switch on
        // getId() to tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbarTitle is bound without a click and is a separate id from the include toolbar, so the
    // layout must contain both.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'mIvSelect' and method 'onViewClicked'");
    target.mIvSelect = Utils.castView(view, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    view7f090315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_for_verify, "field 'loginForVerify' and method 'onViewClicked'");
    // loginForVerify is a CheckBox with an OnClickListener; a CheckBox toggles its checked state
    // before the click listener runs, so onViewClicked sees the new state.
    target.loginForVerify = Utils.castView(view, R.id.login_for_verify, "field 'loginForVerify'", CheckBox.class);
    view7f090311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_info and tv_ysty exist here only as click targets.
    view = Utils.findRequiredView(source, R.id.tv_info, "method 'onViewClicked'");
    view7f090316 = view;
    // The debounce flag is shared by all these listeners, so of two taps on different views within
    // the same frame only the first is delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ysty, "method 'onViewClicked'");
    view7f090317 = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call throws above instead of running again.
    this.target = null;

    // Ten fields are nulled, and the activity must not read them after unbind.
    target.myToolbar = null;
    target.etPhone = null;
    target.etPwd = null;
    target.forgetPass = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvTime = null;
    target.toolbarTitle = null;
    target.mIvSelect = null;
    target.loginForVerify = null;

    // Each listener is removed before its holder is nulled; in the reverse order
    // setOnClickListener would be called on null.
    view7f090312.setOnClickListener(null);
    view7f090312 = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f090316.setOnClickListener(null);
    view7f090316 = null;
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
  }
}
