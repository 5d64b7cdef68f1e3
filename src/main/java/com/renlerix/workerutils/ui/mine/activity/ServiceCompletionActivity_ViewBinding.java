/*
 * Connects ServiceCompletionActivity's fields to views in its layout. The constructor looks up
 * each required id and casts it to the field's type, and unbind sets the fields back to null. The
 * one-argument constructor searches the activity window's decor view.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.workerutils.R;

public class ServiceCompletionActivity_ViewBinding implements Unbinder {
  private ServiceCompletionActivity target;

  public ServiceCompletionActivity_ViewBinding(ServiceCompletionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCompletionActivity_ViewBinding(ServiceCompletionActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photoRv, "field 'photoRv'", RecyclerView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'mButton'", Button.class);
    target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
  }

  @Override
  public void unbind() {
    ServiceCompletionActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.photoRv = null;
    target.mButton = null;
    target.et_bz = null;
  }
}
