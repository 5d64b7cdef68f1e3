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
 * Binds the toolbar and the couponRv RecyclerView of CouponUseActivity and attaches no listeners.
 */
public class CouponUseActivity_ViewBinding implements Unbinder {
  private CouponUseActivity target;

  @UiThread
  public CouponUseActivity_ViewBinding(CouponUseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponUseActivity_ViewBinding(CouponUseActivity target, View source) {
    // target is the only state; unbind uses it to reach the fields and to detect a repeat call.
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.couponRv, "field 'couponRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call throws at the check above.
    this.target = null;

    // Nulling the view fields stops the activity from holding on to the views after unbind, so it
    // must not read them afterwards.
    target.myToolbar = null;
    target.couponRv = null;
  }
}
