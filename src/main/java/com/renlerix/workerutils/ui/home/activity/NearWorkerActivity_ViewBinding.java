/*
 * Binds NearWorkerActivity's toolbar, nested scroll view, map view and list view from a root view,
 * defaulting to the window's decor view. Each lookup throws if its id is missing or the view has
 * the wrong type; unbind() clears the four fields and may run only once.
 */
package com.renlerix.workerutils.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.workerutils.R;
import com.renlerix.workerutils.utils.MyMapView;

public class NearWorkerActivity_ViewBinding implements Unbinder {
  private NearWorkerActivity target;

  @UiThread
  public NearWorkerActivity_ViewBinding(NearWorkerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearWorkerActivity_ViewBinding(NearWorkerActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.nsw = Utils.findRequiredViewAsType(source, R.id.nsw, "field 'nsw'", NestedScrollView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MyMapView.class);
    target.needRv = Utils.findRequiredViewAsType(source, R.id.needRv, "field 'needRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearWorkerActivity target = this.target;
    // Clearing this.target before nulling the fields makes a second unbind() throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.nsw = null;
    target.mMapView = null;
    target.needRv = null;
  }
}
