/*
 * Connects SignActivity's annotated fields and its click handler to views. The constructor looks
 * up each required view by id, assigns it to the activity, and attaches debounced click listeners
 * that forward taps on btnSign, back and explain to onViewClicked. unbind undoes all of this and
 * may run only once.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.workerutils.R;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null until unbind; null means the bindings were already cleared.
   */
  private SignActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners. back and explain have no
   * field on the activity, so this is their only reference.
   */
  private View btnSignView;
  private View backView;
  private View explainView;

  public SignActivity_ViewBinding(SignActivity target) {
    // The window's decor view is used as the root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // If a view is missing or has the wrong type, the lookup throws, and the description string
    // names the field in the error.
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.redRv = Utils.findRequiredViewAsType(source, R.id.redRv, "field 'redRv'", RecyclerView.class);
    target.switchTips = Utils.findRequiredViewAsType(source, R.id.switchTips, "field 'switchTips'", SwitchCompat.class);
    // btnSign is looked up once and serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.btnSign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.btnSign, "field 'btnSign'", Button.class);
    btnSignView = view;
    // The debouncing listener filters out rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsw = Utils.findRequiredViewAsType(source, R.id.nsw, "field 'nsw'", NestedScrollView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // back and explain are bound only for clicks, not as fields.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explain, "method 'onViewClicked'");
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
    target.redRv = null;
    target.switchTips = null;
    target.btnSign = null;
    target.nsw = null;
    target.ll = null;

    // Each listener captures target, so clearing it stops the views from keeping the activity
    // reachable.
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    backView.setOnClickListener(null);
    backView = null;
    explainView.setOnClickListener(null);
    explainView = null;
  }
}
