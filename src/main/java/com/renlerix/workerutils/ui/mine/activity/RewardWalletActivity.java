/*
 * Reward wallet screen. initData requests a RecommendReward, stores it in reward, fills the
 * recommended-user list and five summary labels, and ends any pull-to-refresh in progress. Pulling
 * to refresh calls initData again, which replaces reward. The withdraw button reads the stored
 * reward, so it does nothing until a load has succeeded. The deposit-log link opens
 * DepositLogActivity directly.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.RecommendReward;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.mine.adapter.BeRecommendAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RewardWalletActivity extends BaseActivity {


    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.invitation)
    TextView invitation;
    @BindView(R.id.invitationWithdraw)
    TextView invitationWithdraw;
    @BindView(R.id.recommendRv)
    RecyclerView recommendRv;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Reassigned with a fresh Intent on each withdraw tap.
     */
    Intent intent;
    BeRecommendAdapter adapter;
    /**
     * Holds the latest response: null until the first success, then replaced on each refresh.
     * refreshUI and the withdraw branch of onViewClicked read it.
     */
    RecommendReward reward;
    @BindView(R.id.tv_recommended_total)
    TextView mTvRecommendedTotal;
    @BindView(R.id.tv_rebate_total)
    TextView mTvRebateTotal;

    @Override
    public void initView() {
        setToolbar(myToolbar, "奖励钱包", true);
        adapter = new BeRecommendAdapter(null);
        recommendRv.setAdapter(adapter);
        // Pull-to-refresh runs initData again; both callbacks call finishRefresh.
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        RetrofitManager.build().getReward()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<RecommendReward>() {
                    @Override
                    public void onHandleSuccess(BaseData<RecommendReward> t) throws Exception {
                        reward = t.getData();
                        // A null or empty user list hides the whole ll container and keeps the
                        // adapter's previous rows; a later non-empty list shows it again.
                        if (reward.getUserList() == null || reward.getUserList().size() == 0) {
                            ll.setVisibility(View.GONE);
                        } else {
                            adapter.setNewData(reward.getUserList());
                            ll.setVisibility(View.VISIBLE);
                        }
                        // The summary labels are refreshed whether or not the user list was empty.
                        refreshUI();
                        mSmartRefresh.finishRefresh();
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // The refresh spinner is stopped before the base error handling runs, so a
                        // failed request still ends the pull-to-refresh.
                        mSmartRefresh.finishRefresh();
                        super.onHandleError(msg);
                    }
                });
    }

    private void refreshUI() {
        // Each value gets a unit suffix, e.g. a count of 3 shows "3人" and an invitation of 10.5
        // shows "10.5元".
        count.setText(reward.getCount() + "人");
        invitation.setText(reward.getInvitation() + "元");
        invitationWithdraw.setText(reward.getInvitationWithdraw() + "元");
        mTvRecommendedTotal.setText("推荐注册/入驻奖励总额：" + reward.getRecommendedTotal());
        mTvRebateTotal.setText("服务消费奖励总额：" + reward.getTotalRebate());
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_reward_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @BindView fields and @OnClick handler; the views must already be
        // in the window when this runs.
        ButterKnife.bind(this);

    }

    /**
     * Both ids must exist in the layout for the binding to attach the listeners.
     */
    @OnClick({R.id.toDeposit, R.id.tv_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_deposit:
                ActivityUtils.startActivity(DepositLogActivity.class);
                break;
            case R.id.toDeposit:
                // The current invitation balance is passed as "money" with type 5, once reward
                // has loaded.
                if (reward == null) break;
                intent = new Intent(this, DepositActivity.class);
                intent.putExtra("money", reward.getInvitation());
                intent.putExtra("type", 5);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
