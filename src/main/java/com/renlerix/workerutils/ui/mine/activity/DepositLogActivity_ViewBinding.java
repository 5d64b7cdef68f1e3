// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renlerix.workerutils.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the toolbar and the logRv RecyclerView of DepositLogActivity; it attaches no listeners, so
 * unbind only clears two fields.
 */
public class DepositLogActivity_ViewBinding implements Unbinder {
  private DepositLogActivity target;

  @UiThread
  public DepositLogActivity_ViewBinding(DepositLogActivity target) {
    // The one-argument form needs the layout already set on the window, because the lookups start
    // at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositLogActivity_ViewBinding(DepositLogActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    // Throws IllegalStateException mentioning "field 'logRv'" if the layout has no such
    // RecyclerView.
    target.logRv = Utils.findRequiredViewAsType(source, R.id.logRv, "field 'logRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, a repeat unbind fails at the check above.
    this.target = null;

    target.myToolbar = null;
    target.logRv = null;
  }
}
