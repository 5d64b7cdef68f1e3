// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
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
 * Binds SearchLocationActivity's toolbar, search box and result list, and sends taps on tvSearch
 * to its no-argument onViewClicked, which reads the search box itself.
 */
public class SearchLocationActivity_ViewBinding implements Unbinder {
  private SearchLocationActivity target;

  /**
   * Held only so unbind can detach the tvSearch listener.
   */
  private View view7f090376;

  @UiThread
  public SearchLocationActivity_ViewBinding(SearchLocationActivity target) {
    // Searching from the decor view requires the activity's layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchLocationActivity_ViewBinding(final SearchLocationActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    // The tap handler reads etSearch, so this field must be bound; a missing id or non-EditText
    // view throws IllegalStateException here.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.locationRv = Utils.findRequiredViewAsType(source, R.id.locationRv, "field 'locationRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    view7f090376 = view;
    // The debounced listener drops a repeat tap that arrives before the previous one is handled,
    // so a quick double tap rebuilds the list only once.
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
    SearchLocationActivity target = this.target;
    // A second unbind throws, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.etSearch = null;
    target.locationRv = null;

    // Removing the listener drops the reference it holds to the activity.
    view7f090376.setOnClickListener(null);
    view7f090376 = null;
  }
}
