// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renlerix.workerutils.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills AddWorkerActivityOk's ivQrcode and myToolbar fields from its layout and clears them in
 * unbind. No click handlers are attached here.
 */
public class AddWorkerActivityOk_ViewBinding implements Unbinder {
  private AddWorkerActivityOk target;

  @UiThread
  public AddWorkerActivityOk_ViewBinding(AddWorkerActivityOk target) {
    // Searches the window's decor view, so this must run after the activity has set its content
    // view, otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWorkerActivityOk_ViewBinding(AddWorkerActivityOk target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception Butter Knife raises when the id is
    // absent or the view has the wrong type.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWorkerActivityOk target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
    target.myToolbar = null;
  }
}
