/*
 * Drives the user's profile tab. Each time the fragment resumes, it requests the user detail and
 * the order counts and writes them into views. ButterKnife binds those views in onCreateView and
 * releases them in onDestroyView. Taps go to three click handlers that all start with the same
 * token check and send a user without a token to LoginActivity; with a token they open the
 * matching screen or show a toast. applyWorker is public and static and takes the activity to bind
 * its request to, so it needs no fragment instance.
 */
package com.renlerix.workerutils.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.base.BaseFragment;
import com.renlerix.workerutils.bean.OrderCount;
import com.renlerix.workerutils.bean.UserDetailBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.home.activity.AddWorkerActivity;
import com.renlerix.workerutils.ui.mine.activity.BankCardManageActivity;
import com.renlerix.workerutils.ui.mine.activity.CouponActivity;
import com.renlerix.workerutils.ui.mine.activity.FeedBackActivity;
import com.renlerix.workerutils.ui.mine.activity.GetOrderListActivity;
import com.renlerix.workerutils.ui.mine.activity.HelpCenterActivity;
import com.renlerix.workerutils.ui.mine.activity.InviteCodeActivity;
import com.renlerix.workerutils.ui.mine.activity.LoginActivity;
import com.renlerix.workerutils.ui.mine.activity.MyBalanceActivity;
import com.renlerix.workerutils.ui.mine.activity.MyGoldenBeanActivity;
import com.renlerix.workerutils.ui.mine.activity.MyInfoActivity;
import com.renlerix.workerutils.ui.mine.activity.OrderListActivity;
import com.renlerix.workerutils.ui.mine.activity.RedPacketActivity;
import com.renlerix.workerutils.ui.mine.activity.RewardWalletActivity;
import com.renlerix.workerutils.ui.mine.activity.SettingActivity;
import com.renlerix.workerutils.ui.need.activity.PublishNeedActivity;
import com.renlerix.workerutils.utils.CircleImageView;
import com.renlerix.workerutils.utils.GlideImageLoader;
import com.renlerix.workerutils.utils.ShowToastUtils;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {

    /**
     * Assigned by the generated binding when onCreateView runs; unbind sets them back to null, so
     * they are null both before that and after onDestroyView.
     */
    @BindView(R.id.head_icon)
    CircleImageView headIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.count1)
    TextView count1;
    @BindView(R.id.count2)
    TextView count2;
    @BindView(R.id.count3)
    TextView count3;
    @BindView(R.id.count4)
    TextView count4;
    @BindView(R.id.publish_need)
    RelativeLayout publishNeed;
    @BindView(R.id.invite_friend)
    RelativeLayout inviteFriend;
    /**
     * Returned by ButterKnife.bind and kept only so onDestroyView can release the bindings; a
     * second unbind on it throws.
     */
    Unbinder unbinder;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    /**
     * Both requests run on every resume, so the header and counts refresh after returning from any
     * screen opened here, such as MyInfoActivity. The two calls are independent, and their results
     * can arrive in either order.
     */
    @Override
    public void onResume() {
        super.onResume();
        RetrofitManager.build().getUserDetail()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<UserDetailBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<UserDetailBean> t) throws Exception {
                        UserDetailBean data = t.getData();
                        GlideImageLoader.loadImageAndDefault(getContext(), data.getAvatar(), headIcon);
                        name.setText(data.getNickName());
                        phone.setText(data.getMobile());
                    }
                });
        RetrofitManager.build().getOrderCount()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<OrderCount>() {
                    @Override
                    public void onHandleSuccess(BaseData<OrderCount> t) throws Exception {
                        // Each count is shown with the 次 suffix, so a replenishment count of 3
                        // reads "3次". count2 and count3 come from two different getters,
                        // getOrderCount and getOrderCounts.
                        count1.setText(t.getData().getReplenishmentCount() + "次");
                        count2.setText(t.getData().getOrderCount() + "次");
                        count3.setText(t.getData().getOrderCounts() + "次");
                    }
                });
    }


    /**
     * Header and order-row taps. The token check comes first: with an empty or missing token,
     * every id here opens LoginActivity instead. Ids without a case, such as mine_ll4, do nothing
     * here once the check passes.
     */
    @OnClick({R.id.infoRl, R.id.mine_ll1, R.id.mine_ll2, R.id.mine_ll3, R.id.mine_ll4})
    public void onViewClicked(View view) {
        // Checked before the switch so no branch runs without a token; blankj's
        // StringUtils.isEmpty treats both null and "" as missing.
        if (StringUtils.isEmpty(App.getInstance().getTOKEN())) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            // mine_ll1 and mine_ll2 open the same OrderListActivity. Only mine_ll1 passes index 1,
            // which needs an Intent built on mContext; mine_ll2 starts it through ActivityUtils
            // with no extra.
            case R.id.mine_ll1:
                Intent intent = new Intent(mContext, OrderListActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case R.id.mine_ll2:
                ActivityUtils.startActivity(OrderListActivity.class);
                break;
            case R.id.mine_ll3:
                ActivityUtils.startActivity(GetOrderListActivity.class);
                break;
            case R.id.infoRl:
                ActivityUtils.startActivity(MyInfoActivity.class);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view first. Binding must follow because ButterKnife looks up
        // every bound id in that returned view and throws on a missing one.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment can outlive its view, so this drops the binding's view references and click
        // listeners once the view is gone.
        unbinder.unbind();
    }


    /**
     * Publish-need and invite-friend rows, behind the same token gate as the other handlers.
     */
    @OnClick({R.id.publish_need,R.id.invite_friend})
    public void onViewClicked2(View view) {
        if (StringUtils.isEmpty(App.getInstance().getTOKEN())) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()){
            case R.id.publish_need:
                ActivityUtils.startActivity(PublishNeedActivity.class);
                break;
            case R.id.invite_friend:
                ActivityUtils.startActivity(InviteCodeActivity.class);
                break;
        }
    }

    /**
     * The remaining rows, setting among them, behind the same login gate.
     */
    @OnClick({R.id.yhq, R.id.yhkgl, R.id.dzgl, R.id.gjrz, R.id.khfk, R.id.wdjd, R.id.jfsc, R.id.bzzx,R.id.hb,R.id.wdye,R.id.jlqb,R.id.setting})
    public void onViewClicked3(View view) {
        if (StringUtils.isEmpty(App.getInstance().getTOKEN())) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.yhq:
                ActivityUtils.startActivity(CouponActivity.class);
                break;
            case R.id.yhkgl:
                ActivityUtils.startActivity(BankCardManageActivity.class);
                break;
            case R.id.dzgl:
                // dzgl and jfsc only show a "this feature is not open yet" toast and start
                // nothing.
                ShowToastUtils.showShortToast("暂未开放此功能");
                break;
            case R.id.gjrz:
                // gjrz hands off to applyWorker, which makes its own request before deciding where
                // to go; getActivity() supplies the activity that request is bound to.
                applyWorker(getActivity());
                break;
            case R.id.khfk:
                ActivityUtils.startActivity(FeedBackActivity.class);
                break;
            case R.id.wdjd:
                ActivityUtils.startActivity(MyGoldenBeanActivity.class);
                break;
            case R.id.jfsc:
                ShowToastUtils.showShortToast("暂未开放此功能");
                break;
            case R.id.bzzx:
                ActivityUtils.startActivity(HelpCenterActivity.class);
                break;
            case R.id.hb:
                ActivityUtils.startActivity(RedPacketActivity.class);
                break;
            case R.id.wdye:
                ActivityUtils.startActivity(MyBalanceActivity.class);
                break;
            case R.id.jlqb:
                ActivityUtils.startActivity(RewardWalletActivity.class);
                break;
            // The binding also routes setting taps to onViewClicked first, where no case matches,
            // so the screen is opened only here.
            case R.id.setting:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
        }
    }

    /**
     * The craftsman application (Mine's gjrz, home's tv_gjrz), after the login check.
     */
    public static void applyWorker(FragmentActivity activity) {
        // Calls getDetails, not the getUserDetail used in onResume, and ties the request to the
        // given activity through RxSchedulers.bindLifecycle.
        RetrofitManager.build().getDetails()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(activity))
                .subscribe(new BaseObserver<UserDetailBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<UserDetailBean> t) throws Exception {
                        // getTerraceApprove() picks the outcome: 0 and 2 only show a toast, 1
                        // opens an empty AddWorkerActivity, 3 opens it with the fetched record,
                        // and any other value does nothing. For example, a state of 3 lands on the
                        // form carrying the user's own detail bean.
                        switch (t.getData().getTerraceApprove()) {
                            case 0://通过
                                ShowToastUtils.showShortToast("您已经申请成为工匠了，请勿重复申请");
                                break;
                            case 1:
                                ActivityUtils.startActivity(AddWorkerActivity.class);
                                break;
                            case 2://待审核
                                ShowToastUtils.showShortToast("工匠申请正在审核中，请耐心等待");
                                break;
                            case 3:
                                // Built on the passed activity because an extra is needed; this
                                // putExtra compiles only if UserDetailBean is Serializable or
                                // Parcelable.
                                Intent intent = new Intent(activity, AddWorkerActivity.class);
                                intent.putExtra("item",t.getData());
                                activity.startActivity(intent);
                                break;
                            default:
                                break;
                        }

                    }
                });
    }
}
