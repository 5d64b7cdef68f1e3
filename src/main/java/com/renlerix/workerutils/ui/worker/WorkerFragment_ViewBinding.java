// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.worker;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.renlerix.workerutils.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven views of WorkerFragment: a text view, a SmartRefreshLayout, the worker list, three
 * radio buttons and their group; no click handlers are bound.
 */
public class WorkerFragment_ViewBinding implements Unbinder {
  private WorkerFragment target;

  /**
   * source must be the fragment's root view, and every id must be found under it with the stated
   * type or binding throws IllegalStateException.
   */
  @UiThread
  public WorkerFragment_ViewBinding(WorkerFragment target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.workerRv = Utils.findRequiredViewAsType(source, R.id.workerRv, "field 'workerRv'", RecyclerView.class);
    // The three radio buttons and rgp are bound as separate fields; this binding does not check
    // that the buttons sit inside rgp.
    target.rbDistance = Utils.findRequiredViewAsType(source, R.id.rb_distance, "field 'rbDistance'", RadioButton.class);
    target.rbTime = Utils.findRequiredViewAsType(source, R.id.rb_time, "field 'rbTime'", RadioButton.class);
    target.rbType = Utils.findRequiredViewAsType(source, R.id.rb_type, "field 'rbType'", RadioButton.class);
    target.rgp = Utils.findRequiredViewAsType(source, R.id.rgp, "field 'rgp'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerFragment target = this.target;
    // A second unbind throws, as target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment keeps no views after unbind.
    target.tv = null;
    target.refresh = null;
    target.workerRv = null;
    target.rbDistance = null;
    target.rbTime = null;
    target.rbType = null;
    target.rgp = null;
  }
}
