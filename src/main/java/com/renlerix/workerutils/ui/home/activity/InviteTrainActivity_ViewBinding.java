// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.home.activity;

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
 * Fills InviteTrainActivity's toolbar, TabLayout and ViewPager fields from its layout and nulls
 * them in unbind. No click handlers are attached.
 */
public class InviteTrainActivity_ViewBinding implements Unbinder {
  private InviteTrainActivity target;

  @UiThread
  public InviteTrainActivity_ViewBinding(InviteTrainActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteTrainActivity_ViewBinding(InviteTrainActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing or mistyped view throws with the quoted field name
    // instead of leaving the field null.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteTrainActivity target = this.target;
    // Prevents a double unbind, because target becomes null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
