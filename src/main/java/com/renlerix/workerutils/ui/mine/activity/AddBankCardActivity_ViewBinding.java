// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Fills AddBankCardActivity's four EditText fields, its toolbar, btnSubmit and cardImage. Clicks
 * on btnSubmit and cardImage both go to onViewClicked(View), which must branch on the clicked
 * view's id.
 */
public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * view7f0902c5 and view7f0902c4 hold the btnSubmit and cardImage views so unbind can detach
   * their listeners after the activity fields are cleared.
   */
  private View view7f0902c5;

  private View view7f0902c4;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // The search root is the decor view, so binding must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and then cast, because the view serves both as the typed btnSubmit field and
    // as the listener host.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view7f0902c5 = view;
    // Debounced, so a second tap arriving before the listener re-enables itself on the next
    // main-thread pass is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", EditText.class);
    // Tapping the card image also reaches onViewClicked, the same method as the submit button.
    view = Utils.findRequiredView(source, R.id.cardImage, "field 'cardImage' and method 'onViewClicked'");
    target.cardImage = Utils.castView(view, R.id.cardImage, "field 'cardImage'", ImageView.class);
    view7f0902c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A second unbind throws, because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.username = null;
    target.phone = null;
    target.cardNo = null;
    target.bankName = null;
    target.cardImage = null;
    target.toolbar = null;

    // The saved references are used, because target.btnSubmit and target.cardImage were nulled
    // above.
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
    view7f0902c4.setOnClickListener(null);
    view7f0902c4 = null;
  }
}
