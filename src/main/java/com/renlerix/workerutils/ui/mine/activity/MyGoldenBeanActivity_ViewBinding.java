// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renlerix.workerutils.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the toolbar, the toolbarTitle text and the tvGoldbean text of MyGoldenBeanActivity, with
 * no click handlers.
 */
public class MyGoldenBeanActivity_ViewBinding implements Unbinder {
  private MyGoldenBeanActivity target;

  @UiThread
  public MyGoldenBeanActivity_ViewBinding(MyGoldenBeanActivity target) {
    // Searches from the decor view, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGoldenBeanActivity_ViewBinding(MyGoldenBeanActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    // toolbarTitle and the include toolbar are separate ids, and both must be present in the
    // layout or the bind throws.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvGoldbean = Utils.findRequiredViewAsType(source, R.id.tv_goldbean, "field 'tvGoldbean'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoldenBeanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws at the check.
    this.target = null;

    // After these lines the activity's view fields are null and must not be read.
    target.myToolbar = null;
    target.toolbarTitle = null;
    target.tvGoldbean = null;
  }
}
