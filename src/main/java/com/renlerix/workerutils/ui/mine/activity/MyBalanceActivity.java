/*
 * Shows the user's account balances and opens either the withdrawal log or the withdrawal screen.
 * The account is fetched in onResume rather than initData, so the figures refresh each time the
 * screen returns to the foreground, for example after coming back from a withdrawal. The fetched
 * BalanceBean is kept in a field that refreshUI and the click handler share. Until the first
 * response arrives the field is null, and tapping the withdraw button does nothing.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.BalanceBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;

public class MyBalanceActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.kyje1)
    TextView kyje1;
    @BindView(R.id.djje2)
    TextView djje2;
    @BindView(R.id.ytxje3)
    TextView ytxje3;
    @BindView(R.id.bxje4)
    TextView bxje4;
    @BindView(R.id.depositNo)
    TextView depositNo;
    @BindView(R.id.logRl)
    TextView logRl;
    @BindView(R.id.goToDeposit)
    Button goToDeposit;
    /**
     * Latest account snapshot; it is replaced on every resume and is null before the first
     * successful fetch.
     */
    BalanceBean balanceBean;
    Intent intent;
    @Override
    public void initView() {
        setToolbar(myToolbar, "我的余额", true);

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        RetrofitManager
                .build()
                .getAccount()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<BalanceBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<BalanceBean> data) throws Exception {
                        balanceBean = data.getData();
                        refreshUI();
                    }
                });
    }

    private void refreshUI() {
        // Concatenating with "" turns the value into a String, so the CharSequence overload of
        // setText is used and not the one that takes a resource id.
        balance.setText(balanceBean.getGrossMoney()+"");
        kyje1.setText("可用金额："+balanceBean.getUsableMoney());
        djje2.setText("冻结金额"+balanceBean.getFreezeMoney());
        ytxje3.setText("已提现金额："+balanceBean.getWithdrawMoney());
        bxje4.setText("保修金额："+balanceBean.getGuaranteeMoney());
        String cardNo = balanceBean.getCardNumber();
        // StringUtils.isEmpty is true for null as well as for an empty string. A missing card
        // number therefore shows the label with nothing after it, not the word "null".
        depositNo.setText("提现账号：" + (StringUtils.isEmpty(balanceBean.getCardNumber()) ? "" : cardNo));


    }



    @Override
    public int intiLayout() {
        return R.layout.activity_my_balance;
    }


    @OnClick({R.id.logRl, R.id.goToDeposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logRl:
                ActivityUtils.startActivity(DepositLogActivity.class);
                break;
            case R.id.goToDeposit:
                // Nothing to withdraw from until the account has loaded.
                if (balanceBean == null) break;
                intent = new Intent(this,DepositActivity.class);
                // Passes the usable amount, not the gross amount, as the "money" extra, together
                // with a fixed "type" of 2.
                intent.putExtra("money",balanceBean.getUsableMoney());
                intent.putExtra("type",2);
                startActivity(intent);
                break;
        }
    }
}
