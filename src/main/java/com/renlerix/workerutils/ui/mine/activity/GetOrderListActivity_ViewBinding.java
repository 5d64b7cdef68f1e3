// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.renlerix.workerutils.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds mToolbar, the order tab strip and the order pager of GetOrderListActivity; there are no
 * click handlers, so unbind only nulls the three fields.
 */
public class GetOrderListActivity_ViewBinding implements Unbinder {
  private GetOrderListActivity target;

  @UiThread
  public GetOrderListActivity_ViewBinding(GetOrderListActivity target) {
    // Uses the decor view as the root, so call it after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetOrderListActivity_ViewBinding(GetOrderListActivity target, View source) {
    this.target = target;

    // The toolbar is looked up by the include id, so the view with that id must be a Toolbar or
    // the cast fails with IllegalStateException.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'mToolbar'", Toolbar.class);
    target.mActivityOrderTab = Utils.findRequiredViewAsType(source, R.id.activity_order_tab, "field 'mActivityOrderTab'", TabLayout.class);
    target.mActivityOrderPager = Utils.findRequiredViewAsType(source, R.id.activity_order_pager, "field 'mActivityOrderPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call throws at the check above.
    this.target = null;

    target.mToolbar = null;
    target.mActivityOrderTab = null;
    target.mActivityOrderPager = null;
  }
}
