/*
 * Connects an OfferActivity to its views. The constructor looks up each required view by id under
 * the source view and stores it in the activity's fields. It routes clicks on btnSubmit to
 * onViewClicked through a DebouncingOnClickListener. unbind undoes both steps, and it may be
 * called only once.
 */
package com.renlerix.workerutils.ui.need.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.workerutils.R;

public class OfferActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private OfferActivity target;

  /**
   * Keeps the submit button only so unbind can remove its listener; the activity has no field for
   * it.
   */
  private View view2131296383;

  public OfferActivity_ViewBinding(OfferActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public OfferActivity_ViewBinding(final OfferActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing or the view has a
    // different type.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.offerPrice = Utils.findRequiredViewAsType(source, R.id.offerPrice, "field 'offerPrice'", EditText.class);
    target.offerPrice_dj = Utils.findRequiredViewAsType(source, R.id.offerPrice_dj, "field 'offerPrice_dj'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.et_unit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'et_unit'", EditText.class);
    target.mIvDj = Utils.findRequiredViewAsType(source, R.id.iv_dj, "field 'mIvDj'", ImageView.class);
    target.mIvYkj = Utils.findRequiredViewAsType(source, R.id.iv_ykj, "field 'mIvYkj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view2131296383 = view;
    // The debouncing listener ignores clicks in quick succession, so a double tap does not submit
    // the offer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OfferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind throws instead of running again.
    this.target = null;

    target.myToolbar = null;
    target.offerPrice = null;
    target.offerPrice_dj = null;
    target.remark = null;
    target.et_unit = null;
    target.mIvDj = null;
    target.mIvYkj = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
  }
}
