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
 * Binds the tab strip, pager and toolbar of OrderListActivity; it sets only fields and no
 * listeners.
 */
public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    // Each lookup is independent, and the first missing or mistyped view throws
    // IllegalStateException naming its field.
    target.mActivityOrderTab = Utils.findRequiredViewAsType(source, R.id.activity_order_tab, "field 'mActivityOrderTab'", TabLayout.class);
    target.mActivityOrderPager = Utils.findRequiredViewAsType(source, R.id.activity_order_pager, "field 'mActivityOrderPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the three fields drops the activity's references to the views.
    target.mActivityOrderTab = null;
    target.mActivityOrderPager = null;
    target.mToolbar = null;
  }
}
