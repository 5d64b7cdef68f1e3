// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.worker;

import android.view.View;
import android.widget.Button;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renlerix.workerutils.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds InviteOfferBottomFragment's offer list and cancel button, and sends taps on the button to
 * its no-argument onViewClicked.
 */
public class InviteOfferBottomFragment_ViewBinding implements Unbinder {
  private InviteOfferBottomFragment target;

  private View view7f0903b1;

  /**
   * Only the two-argument form exists, so the caller passes the fragment's root view; both ids
   * must be under it.
   */
  @UiThread
  public InviteOfferBottomFragment_ViewBinding(final InviteOfferBottomFragment target,
      View source) {
    this.target = target;

    View view;
    target.offerRv = Utils.findRequiredViewAsType(source, R.id.offerRv, "field 'offerRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    // Found once and cast, so btnCancel must be a Button or binding throws IllegalStateException.
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view7f0903b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteOfferBottomFragment target = this.target;
    // A second unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerRv = null;
    target.btnCancel = null;

    // Removing the listener drops the reference it holds to the fragment.
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
  }
}
