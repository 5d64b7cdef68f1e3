// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.mine.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renlerix.workerutils.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the order list and its SwipeRefreshLayout into GetOrderListFragment's fields; no clicks
 * are bound.
 */
public class GetOrderListFragment_ViewBinding implements Unbinder {
  private GetOrderListFragment target;

  /**
   * There is no one-argument form, so the caller passes the fragment's inflated root as source;
   * both views must be inside it or a lookup throws IllegalStateException.
   */
  @UiThread
  public GetOrderListFragment_ViewBinding(GetOrderListFragment target, View source) {
    this.target = target;

    target.orderRv = Utils.findRequiredViewAsType(source, R.id.orderRv, "field 'orderRv'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetOrderListFragment target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderRv = null;
    target.refresh = null;
  }
}
