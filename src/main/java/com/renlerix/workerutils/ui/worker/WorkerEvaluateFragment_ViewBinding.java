// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.worker;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renlerix.workerutils.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds WorkerEvaluateFragment's rating bar, rank text and review list by id; no listeners are
 * attached, so unbind just nulls three fields.
 */
public class WorkerEvaluateFragment_ViewBinding implements Unbinder {
  private WorkerEvaluateFragment target;

  /**
   * The caller supplies the fragment's root view; a missing id or a wrong view type throws
   * IllegalStateException with the quoted field name.
   */
  @UiThread
  public WorkerEvaluateFragment_ViewBinding(WorkerEvaluateFragment target, View source) {
    this.target = target;

    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.evaluateRv = Utils.findRequiredViewAsType(source, R.id.evaluateRv, "field 'evaluateRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerEvaluateFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rating = null;
    target.tvRank = null;
    target.evaluateRv = null;
  }
}
