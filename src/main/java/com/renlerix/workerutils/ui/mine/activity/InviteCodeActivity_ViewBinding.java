// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renlerix.workerutils.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the invite screen's toolbar, QR code image and slogon text, and wires the send view to the
 * activity's no-argument onViewClicked().
 */
public class InviteCodeActivity_ViewBinding implements Unbinder {
  private InviteCodeActivity target;

  /**
   * The send view, kept so unbind can detach its listener.
   */
  private View view7f09030d;

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    // Only located here; the image content is left to the activity.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.slogon = Utils.findRequiredViewAsType(source, R.id.slogon, "field 'slogon'", TextView.class);
    // Found without storing a field, because the activity only needs its click.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    view7f09030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, since send is the only click target.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind call has already failed at the check above before reaching this.
    this.target = null;

    target.myToolbar = null;
    target.ivQrcode = null;
    target.slogon = null;

    // Removing the listener drops the activity reference that the view holds through it.
    view7f09030d.setOnClickListener(null);
    view7f09030d = null;
  }
}
