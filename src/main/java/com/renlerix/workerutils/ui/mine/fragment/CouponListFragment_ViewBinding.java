/*
 * Connects a CouponListFragment to its inflated view by looking up the couponRv RecyclerView, and
 * clears that field again on unbind.
 */
package com.renlerix.workerutils.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.workerutils.R;

public class CouponListFragment_ViewBinding implements Unbinder {
  private CouponListFragment target;

  public CouponListFragment_ViewBinding(CouponListFragment target, View source) {
    this.target = target;

    // Fails if the layout has no couponRv view, or if that view is not a RecyclerView.
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.couponRv, "field 'couponRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponListFragment target = this.target;
    // unbind may run only once, because the first call clears target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponRv = null;
  }
}
