// Generated code from Butter Knife. Do not modify!
package com.renlerix.workerutils.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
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
 * Fills WebNewsDetailActivity's toolbar and WebView fields and sends clicks on the share view to
 * its no-argument onViewClicked.
 */
public class WebNewsDetailActivity_ViewBinding implements Unbinder {
  private WebNewsDetailActivity target;

  /**
   * Holds the share view so unbind can remove its listener. The activity keeps no field for that
   * view.
   */
  private View view7f090385;

  @UiThread
  public WebNewsDetailActivity_ViewBinding(WebNewsDetailActivity target) {
    // The decor view is searched, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebNewsDetailActivity_ViewBinding(final WebNewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // Only the listener is bound for R.id.share. onViewClicked takes no argument, so the clicked
    // view is not passed on.
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view7f090385 = view;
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
    WebNewsDetailActivity target = this.target;
    // Throws if unbind runs twice, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.webview = null;

    // Detaching the listener here stops clicks from reaching an activity whose bindings are
    // cleared.
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
  }
}
