// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renlerix.workerutils.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the feedback form: toolbar, type selector, content and phone inputs, photo RecyclerView
 * and submit button; the type selector and the submit button both call onViewClicked(View).
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Type selector view, kept so unbind can remove its listener.
   */
  private View view7f0902f8;

  /**
   * Submit button, kept for the same reason.
   */
  private View view7f0902c5;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    // The type selector is both a field and a click target, so it is found once and then cast,
    // with no second lookup.
    view = Utils.findRequiredView(source, R.id.feedback_type, "field 'feedbackType' and method 'onViewClicked'");
    // castView throws IllegalStateException naming the field if the found view is not a TextView.
    target.feedbackType = Utils.castView(view, R.id.feedback_type, "field 'feedbackType'", TextView.class);
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Receives the clicked view, so the activity must branch on its id to tell type selection
        // from submit.
        target.onViewClicked(p0);
      }
    });
    // content and phone are plain EditText fields, and the photo list gets no listener here.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photoRv, "field 'photoRv'", RecyclerView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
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
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.feedbackType = null;
    target.content = null;
    target.photoRv = null;
    target.phone = null;

    // Both listeners are cleared so the views stop referencing the activity.
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
  }
}
