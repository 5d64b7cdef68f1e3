/*
 * Connects RewardWalletActivity's view fields and its two click targets to a view tree, and
 * releases them again. The constructor finds each id with Utils.findRequired* and fails if a view
 * is missing or has the wrong type. Taps on toDeposit and tv_deposit are sent to onViewClicked
 * through debouncing listeners. unbind nulls every field and listener, and it may run only once.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlerix.workerutils.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RewardWalletActivity_ViewBinding implements Unbinder {
  private RewardWalletActivity target;

  private View toDepositView;
  private View depositView;

  public RewardWalletActivity_ViewBinding(RewardWalletActivity target) {
    // With no explicit source, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RewardWalletActivity_ViewBinding(final RewardWalletActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.include, "field 'myToolbar'", Toolbar.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.invitation = Utils.findRequiredViewAsType(source, R.id.invitation, "field 'invitation'", TextView.class);
    target.invitationWithdraw = Utils.findRequiredViewAsType(source, R.id.invitationWithdraw, "field 'invitationWithdraw'", TextView.class);
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommendRv, "field 'recommendRv'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.mTvRecommendedTotal = Utils.findRequiredViewAsType(source, R.id.tv_recommended_total, "field 'mTvRecommendedTotal'", TextView.class);
    target.mTvRebateTotal = Utils.findRequiredViewAsType(source, R.id.tv_rebate_total, "field 'mTvRebateTotal'", TextView.class);
    View view;
    // The same local is reused for both click targets. Each view is also kept in a field so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.toDeposit, "method 'onViewClicked'");
    toDepositView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit, "method 'onViewClicked'");
    depositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardWalletActivity target = this.target;
    // A second call to unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.count = null;
    target.invitation = null;
    target.invitationWithdraw = null;
    target.recommendRv = null;
    target.mSmartRefresh = null;
    target.ll = null;
    target.mTvRecommendedTotal = null;
    target.mTvRebateTotal = null;

    // Removing the listeners stops these views from holding references to the activity through the
    // anonymous classes.
    toDepositView.setOnClickListener(null);
    toDepositView = null;
    depositView.setOnClickListener(null);
    depositView = null;
  }
}
