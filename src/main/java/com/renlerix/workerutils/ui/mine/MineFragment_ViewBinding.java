/*
 * Wires MineFragment to its inflated view. The constructor looks up every id in the source view,
 * stores typed views in the fragment's fields, and attaches click listeners that forward to
 * onViewClicked, onViewClicked2 or onViewClicked3. Each view that gets a listener is also kept in
 * a private field so unbind can detach it later. unbind runs after the fragment's view is
 * destroyed; it nulls the fragment fields and removes every listener, and a second call throws.
 */
package com.renlerix.workerutils.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.workerutils.R;
import com.renlerix.workerutils.utils.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private MineFragment target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener; views bound only as
   * fields, such as head_icon, get none.
   */
  private View view7f090235;

  private View view7f090166;

  private View view7f090161;

  private View view7f0901c2;

  private View view7f0901c3;

  private View view7f0901c4;

  private View view7f0901c5;

  private View view7f0902af;

  private View view7f09038d;

  private View view7f090182;

  private View view7f09013b;

  private View view7f0903a7;

  private View view7f0903a6;

  private View view7f0900f8;

  private View view7f090135;

  private View view7f090184;

  private View view7f09038c;

  private View view7f090181;

  private View view7f09008b;

  /**
   * Runs from ButterKnife.bind in MineFragment.onCreateView. A missing id makes a findRequired
   * call throw with the quoted field or method name in its message, so the layout and these
   * bindings must stay in step.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup below; each value is copied into its own field before the
    // next lookup overwrites it.
    View view;
    // Besides finding the view, this checks that it is of the given class and fails with the
    // quoted name if not.
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.count1 = Utils.findRequiredViewAsType(source, R.id.count1, "field 'count1'", TextView.class);
    target.count2 = Utils.findRequiredViewAsType(source, R.id.count2, "field 'count2'", TextView.class);
    target.count3 = Utils.findRequiredViewAsType(source, R.id.count3, "field 'count3'", TextView.class);
    target.count4 = Utils.findRequiredViewAsType(source, R.id.count4, "field 'count4'", TextView.class);
    // publish_need and invite_friend are both a field and a click target, so the view is found
    // once, cast for the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.publish_need, "field 'publishNeed' and method 'onViewClicked2'");
    target.publishNeed = Utils.castView(view, R.id.publish_need, "field 'publishNeed'", RelativeLayout.class);
    view7f090235 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread. Clicks on any bound view that land before that post runs are
    // dropped, so a quick double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friend, "field 'inviteFriend' and method 'onViewClicked2'");
    target.inviteFriend = Utils.castView(view, R.id.invite_friend, "field 'inviteFriend'", RelativeLayout.class);
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // infoRl and the mine_ll rows are click targets only; no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.infoRl, "method 'onViewClicked'");
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll1, "method 'onViewClicked'");
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll2, "method 'onViewClicked'");
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll3, "method 'onViewClicked'");
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mine_ll4 still forwards to onViewClicked, which has no case for it once the token check
    // passes.
    view = Utils.findRequiredView(source, R.id.mine_ll4, "method 'onViewClicked'");
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // setting forwards to two handlers in order: onViewClicked, whose switch has no setting case,
    // then onViewClicked3, which opens SettingActivity.
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked' and method 'onViewClicked3'");
    view7f0902af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdye, "method 'onViewClicked3'");
    view7f09038d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jlqb, "method 'onViewClicked3'");
    view7f090182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hb, "method 'onViewClicked3'");
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhq, "method 'onViewClicked3'");
    view7f0903a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhkgl, "method 'onViewClicked3'");
    view7f0903a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dzgl, "method 'onViewClicked3'");
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    // gjrz goes through onViewClicked3 to MineFragment.applyWorker, which starts a network request
    // rather than a screen.
    view = Utils.findRequiredView(source, R.id.gjrz, "method 'onViewClicked3'");
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.khfk, "method 'onViewClicked3'");
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wdjd, "method 'onViewClicked3'");
    view7f09038c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jfsc, "method 'onViewClicked3'");
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bzzx, "method 'onViewClicked3'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared so the rest of the method can still reach the
    // fragment.
    MineFragment target = this.target;
    // A second unbind finds target null and throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to views from the destroyed layout.
    target.headIcon = null;
    target.name = null;
    target.phone = null;
    target.count1 = null;
    target.count2 = null;
    target.count3 = null;
    target.count4 = null;
    target.publishNeed = null;
    target.inviteFriend = null;

    // Each listener captured target, so it is removed from its view before the reference is
    // dropped; otherwise a view kept alive elsewhere would still hold the fragment.
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f0902af.setOnClickListener(null);
    view7f0902af = null;
    view7f09038d.setOnClickListener(null);
    view7f09038d = null;
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f0903a7.setOnClickListener(null);
    view7f0903a7 = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f09038c.setOnClickListener(null);
    view7f09038c = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
