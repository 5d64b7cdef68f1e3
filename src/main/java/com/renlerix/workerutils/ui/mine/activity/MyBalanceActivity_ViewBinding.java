/*
 * Connects MyBalanceActivity's fields and click handler to the views in its layout, and releases
 * them on unbind. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor looks up each id and throws when a required view is missing or has the
 * wrong type. The logRl and goToDeposit views are kept in fields only so that unbind can detach
 * their listeners. unbind may be called once; it clears the target and every bound field.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.workerutils.R;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  private MyBalanceActivity target;

  private View logRlClickView;
  private View goToDepositClickView;

  public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
    // The decor view must already contain the inflated layout, so this must run after the content
    // view is set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.kyje1 = Utils.findRequiredViewAsType(source, R.id.kyje1, "field 'kyje1'", TextView.class);
    target.djje2 = Utils.findRequiredViewAsType(source, R.id.djje2, "field 'djje2'", TextView.class);
    target.ytxje3 = Utils.findRequiredViewAsType(source, R.id.ytxje3, "field 'ytxje3'", TextView.class);
    target.bxje4 = Utils.findRequiredViewAsType(source, R.id.bxje4, "field 'bxje4'", TextView.class);
    target.depositNo = Utils.findRequiredViewAsType(source, R.id.depositNo, "field 'depositNo'", TextView.class);
    View view;
    // The same view serves as both the bound field and the click source. Both clicks route to one
    // onViewClicked method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.logRl, "field 'logRl' and method 'onViewClicked'");
    target.logRl = Utils.castView(view, R.id.logRl, "field 'logRl'", TextView.class);
    logRlClickView = view;
    // The debouncing listener suppresses a repeat tap that arrives in quick succession, so one
    // fast double tap does not open the log screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goToDeposit, "field 'goToDeposit' and method 'onViewClicked'");
    target.goToDeposit = Utils.castView(view, R.id.goToDeposit, "field 'goToDeposit'", Button.class);
    goToDepositClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBalanceActivity target = this.target;
    // A second call to unbind throws here, because the target field was cleared to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.balance = null;
    target.kyje1 = null;
    target.djje2 = null;
    target.ytxje3 = null;
    target.bxje4 = null;
    target.depositNo = null;
    target.logRl = null;
    target.goToDeposit = null;

    // Detaching the listeners drops their reference to the activity, so the views no longer keep
    // the unbound activity reachable.
    logRlClickView.setOnClickListener(null);
    logRlClickView = null;
    goToDepositClickView.setOnClickListener(null);
    goToDepositClickView = null;
  }
}
