// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.utils.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five view fields of AddWorkerActivity. Clicks on head_icon, ivIdcard1 and btnSubmit all go
 * to the single onViewClicked(View), which gets the clicked view and must tell the three apart by
 * its id.
 */
public class AddWorkerActivity_ViewBinding implements Unbinder {
  private AddWorkerActivity target;

  /**
   * view7f0902c8, view7f0902c9 and view7f0902c5 hold the head_icon, ivIdcard1 and btnSubmit views
   * so unbind can detach their listeners. btnSubmit has no field on the activity, so view7f0902c5
   * is the only reference to it.
   */
  private View view7f0902c8;

  private View view7f0902c9;

  private View view7f0902c5;

  @UiThread
  public AddWorkerActivity_ViewBinding(AddWorkerActivity target) {
    // Looks views up in the decor view, so call this only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWorkerActivity_ViewBinding(final AddWorkerActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.idNo = Utils.findRequiredViewAsType(source, R.id.idNo, "field 'idNo'", EditText.class);
    // The view is found once and then cast, because it is needed both as the typed headIcon field
    // and as the view that carries the click listener.
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onViewClicked'");
    target.headIcon = Utils.castView(view, R.id.head_icon, "field 'headIcon'", CircleImageView.class);
    view7f0902c8 = view;
    // Butter Knife's debouncing listener ignores a repeat click that arrives before it re-enables
    // itself on the next main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivIdcard1, "field 'ivIdcard1' and method 'onViewClicked'");
    target.ivIdcard1 = Utils.castView(view, R.id.ivIdcard1, "field 'ivIdcard1'", ImageView.class);
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnSubmit is looked up only to attach a listener. The description therefore names the method
    // and no field.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWorkerActivity target = this.target;
    // A repeated unbind fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.name = null;
    target.idNo = null;
    target.headIcon = null;
    target.ivIdcard1 = null;

    // Listeners are removed through the saved references and not the activity fields, which were
    // nulled just above.
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
  }
}
