/*
 * Connects SettingActivity to its layout. Three fields are looked up and cast, and seven views
 * send their clicks to onViewClicked through DebouncingOnClickListener. Each clickable view is
 * kept in a field so unbind can later remove its listener. unbind sets the fields and listeners to
 * null and throws if it is called a second time.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.workerutils.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These view references are kept only so unbind can detach their listeners.
   */
  private View tvClearCacheView;

  private View checkUpdateView;

  private View changePwdView;

  private View changePayPwdView;

  private View logoutView;

  private View llAboutUsView;

  private View closeAccountView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    View view;
    // tv_clear_cache is both a field and a click target, so it is found once, then cast to
    // TextView and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "field 'tvClearCache' and method 'onViewClicked'");
    target.tvClearCache = Utils.castView(view, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    tvClearCacheView = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchPush = Utils.findRequiredViewAsType(source, R.id.switchPush, "field 'switchPush'", SwitchCompat.class);
    // Views bound only for clicks are still required. A missing id throws, and the error message
    // names the method onViewClicked.
    view = Utils.findRequiredView(source, R.id.check_update, "method 'onViewClicked'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePwd, "method 'onViewClicked'");
    changePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePayPwd, "method 'onViewClicked'");
    changePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeAccount, "method 'onViewClicked'");
    closeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.tvClearCache = null;
    target.switchPush = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep
    // holding the activity through the anonymous listeners, which capture target.
    tvClearCacheView.setOnClickListener(null);
    tvClearCacheView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    changePayPwdView.setOnClickListener(null);
    changePayPwdView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    closeAccountView.setOnClickListener(null);
    closeAccountView = null;
  }
}
