// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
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
 * Binds the withdrawal screen's five views and routes clicks on the card row and on the submit
 * button into the activity's shared onViewClicked(View), which switches on the view id.
 */
public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  /**
   * Card row, kept so unbind can clear its listener.
   */
  private View view7f0902e3;

  /**
   * Submit button, kept for the same reason.
   */
  private View view7f0902e7;

  @UiThread
  public DepositActivity_ViewBinding(DepositActivity target) {
    // The decor view holds these views only after the activity's layout is set, so this must run
    // after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.usable = Utils.findRequiredViewAsType(source, R.id.usable, "field 'usable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardRl, "method 'onViewClicked'");
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the activity can tell the two views apart by getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeposit, "method 'onViewClicked'");
    view7f0902e7 = view;
    // Debouncing drops a second tap that arrives before the main thread re-enables clicks, so a
    // double tap on submit sends one withdrawal request.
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
    DepositActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.rule = null;
    target.cardName = null;
    target.etMoney = null;
    target.usable = null;

    // Both listeners are removed so the views no longer reference the activity after unbind.
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
  }
}
