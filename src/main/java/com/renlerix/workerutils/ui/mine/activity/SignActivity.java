/*
 * Runs a daily check-in screen. It loads the user's check-in record, shows it as a list padded to
 * five slots, and lets the user check in through a button. A switch's position is sent to the
 * server and copied into the cached user's isSign flag. initView builds the adapter and switch,
 * initData fills the list, and onViewClicked sends back, check-in and rules taps to their
 * handlers. Every request is bound to this activity's lifecycle.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.SignBean;
import com.renlerix.workerutils.bean.SignResultBean;
import com.renlerix.workerutils.bean.UserDetailBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.mine.adapter.SignListAdapter;
import com.renlerix.workerutils.utils.DialogUtils;
import com.renlerix.workerutils.utils.ShowToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SignActivity extends BaseActivity {
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.redRv)
    RecyclerView redRv;
    @BindView(R.id.switchTips)
    SwitchCompat switchTips;
    @BindView(R.id.btnSign)
    Button btnSign;
    @BindView(R.id.nsw)
    NestedScrollView nsw;
    @BindView(R.id.ll)
    LinearLayout ll;

    SignListAdapter adapter;


    @Override
    public void initView() {
        StatusBarUtil.setTransparentForImageView(this, null);
        // The adapter starts empty and is filled only when the signList response reaches initData.
        adapter = new SignListAdapter(null);
        redRv.setAdapter(adapter);
        switchTips.setChecked(App.getInstance().getMyUser().getIsSign() != 1);
        // The listener is attached after setChecked, so putting the switch into its starting state
        // sends no request.
        switchTips.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The cached user changes only on success. If the call fails, the switch keeps its
                // new position while the cached flag keeps the old value.
                RetrofitManager.build().upPush(null,isChecked?0:1)
                        .compose(RxSchedulers.compose())
                        .as(RxSchedulers.bindLifecycle(SignActivity.this))
                        .subscribe(new BaseObserver<Object>() {
                            @Override
                            public void onHandleSuccess(BaseData<Object> t) throws Exception {
                                // The flag is written back through updateUser so the cached user
                                // matches the switch the next time initView reads it.
                                UserDetailBean user = App.getInstance().getMyUser();
                                user.setIsSign(isChecked?0:1);
                                App.getInstance().updateUser(user);

                            }
                        });
            }
        });

    }

    @Override
    public void initData() {
        RetrofitManager.build().signList().compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<SignBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<SignBean> t) throws Exception {
                        SignBean bean = t.getData();
                        // Nothing in this class makes the button clickable again once a response
                        // reports isSigned.
                        if (bean.isSigned()) {
                            btnSign.setText("已签到");
                            btnSign.setClickable(false);
                        }

                        // isIsSign is a separate flag from isSigned. When it is false the server
                        // list is shown; otherwise the screen is reset to zero days.
                        if(!bean.isIsSign()){
                            // A missing list counts as zero days and ends up as five placeholders
                            // numbered 1 to 5.
                            List<SignBean.ListBean> signBeans = bean.getList()==null? new ArrayList<SignBean.ListBean>():bean.getList();
                            count.setText("已累计签到" + signBeans.size() + "天");
                            // pad the list up to a full 5-day cycle
                            for(int i=signBeans.size();i<5;){
                                // Placeholders have 0 as their first argument, and numbering
                                // continues from the current size. With 2 entries, i starts at 2
                                // and the loop adds 3, 4, 5. With 5 or more entries nothing is
                                // added.
                                signBeans.add(new SignBean.ListBean(0,++i));
                            }
                            adapter.setNewData(signBeans);
                        }else{
                            // This gives the same display as an empty server list in the other
                            // branch: a count of 0 and slots 1 to 5.
                            count.setText("已累计签到0天");
                            List<SignBean.ListBean> signBeans = new ArrayList<>();
                            signBeans.add(new SignBean.ListBean(0,1));
                            signBeans.add(new SignBean.ListBean(0,2));
                            signBeans.add(new SignBean.ListBean(0,3));
                            signBeans.add(new SignBean.ListBean(0,4));
                            signBeans.add(new SignBean.ListBean(0,5));
                            adapter.setNewData(signBeans);
                        }
                    }
                });

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_sign;
    }


    /**
     * A single handler serves all three views and picks the action by view id.
     */
    @OnClick({R.id.back, R.id.btnSign, R.id.explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnSign:
                // A failed request leaves the button clickable, so the user can try again.
                RetrofitManager.build().signRedpacket().compose(RxSchedulers.compose())
                        .as(RxSchedulers.bindLifecycle(this))
                        .subscribe(new BaseObserver<SignResultBean>() {
                            @Override
                            public void onHandleSuccess(BaseData<SignResultBean> t) throws Exception {
                                ShowToastUtils.showShortToast("签到成功");
                                // initData is asynchronous, so the button is disabled right away
                                // instead of waiting for the reload to report isSigned.
                                initData();
                                btnSign.setText("已签到");
                                btnSign.setClickable(false);
                            }
                        });
                break;
            case R.id.explain:
                // The rules text is built on each tap and passed as the dialog body under the
                // rules title.
                String tips = "1、参与对象：工人宝已注册用户\n"
                        + "\n" + "2、一个签到周期为5天，每完成5天签到，可自动开启新的周期，前一周期所领取红包可使用。断签则需重新开始新的周期。\n"
                        + "\n" + "3、每日签到可获得奖励红包1个，需连续签到5天。5天一个周期内断签则本周期内所领红包清零。\n"
                        + "\n" + "使用说明：\n"
                        + "\n" + "1、红包可累计，仅限在工人宝平台消费使用，满50元可使用红包0.5元，以此类推。\n"
                        + "\n" + "2、红包不支持提现。\n"
                        + "\n" + "3、领取之后，可在工人宝平台【我的】-【红包】中查看。\n"
                        + "\n" + "4、若出现现金红包无法使用的情况，可致电客服4000123456进行咨询。\n"
                        + "\n" + "其它注意事项：\n"
                        + "\n" + "1、如用户存在违规行为，具体异常行为包括但不限于恶意套现、机器作弊、刷信誉等，工人宝将取消违规用户的领取资格，并有权冻结账号，撤销相关违规交易，收回红包（含已使用的及未使用的），必要时追究法律责任。\n"
                        + "\n" + "2、如出现不可抗力或情势变更的情况，包括但不限于重大灾害事件、活动受政府机关指令需要停止举办或调整的、活动遭受严重网络攻击或因系统故障需要暂停举办的，则工人宝平台可依相关法律法规的规定主张免责。\n";

                DialogUtils.donelDialog(this, "签到规则：", tips).show();
                break;
        }
    }

}
