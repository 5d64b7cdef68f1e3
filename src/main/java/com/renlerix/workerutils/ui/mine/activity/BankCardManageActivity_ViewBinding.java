// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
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
 * Fills BankCardManageActivity's toolbar and RecyclerView fields and sends btnAdd clicks to its
 * no-argument onViewClicked. Row clicks are handled by the adapter, not here.
 */
public class BankCardManageActivity_ViewBinding implements Unbinder {
  private BankCardManageActivity target;

  /**
   * Keeps the btnAdd view so unbind can detach its listener. The activity holds no field for that
   * button.
   */
  private View view7f0902df;

  @UiThread
  public BankCardManageActivity_ViewBinding(BankCardManageActivity target) {
    // Uses the window's decor view as the search root, so the activity must set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardManageActivity_ViewBinding(final BankCardManageActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.cardRv = Utils.findRequiredViewAsType(source, R.id.cardRv, "field 'cardRv'", RecyclerView.class);
    // btnAdd is looked up only for its listener. A missing view throws with the quoted method
    // description.
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'onViewClicked'");
    view7f0902df = view;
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
    BankCardManageActivity target = this.target;
    // Throws on a repeated unbind, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.cardRv = null;

    // Detaching the listener stops later taps from calling into an activity whose bindings are
    // cleared.
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
  }
}
