/*
 * Finds the articleRv RecyclerView in the given root view and assigns it to the fragment, throwing
 * if the layout lacks it; unbind clears that field and throws on a second call.
 */
package com.renlerix.workerutils.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlerix.workerutils.R;

public class InviteTrainFragment_ViewBinding implements Unbinder {
  private InviteTrainFragment target;

  public InviteTrainFragment_ViewBinding(InviteTrainFragment target, View source) {
    this.target = target;

    target.articleRv = Utils.findRequiredViewAsType(source, R.id.articleRv, "field 'articleRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteTrainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleRv = null;
  }
}
