/*
 * Withdrawal screen: it shows the usable amount passed in, loads the withdrawal rule text and the
 * user's default bank card, lets the user pick another card through the bank card management page,
 * and submits the typed amount with the wallet type and the chosen card id. initView reads the
 * extras before initData starts two independent requests, and each request is tied to the activity
 * lifecycle. The field card is shared by the default-card loader, the picker result and the submit
 * handler, and submission stops while it is null.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.BankCardBean;
import com.renlerix.workerutils.bean.Rule;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.utils.PublicFucUtils;
import com.renlerix.workerutils.utils.ShowToastUtils;

/**
 * 提现：extras "money"（double，可提现金额）和 "type"（2 余额，5 奖励钱包）。
 * 默认卡为到账卡，可在银行卡管理页另选。
 */
public class DepositActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.cardName)
    TextView cardName;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.usable)
    TextView usable;
    /**
     * Usable amount from the extra "money", 0 when absent; it is only displayed and is never
     * compared with the typed amount.
     */
    double money;
    /**
     * Wallet type from the extra "type", 2 when absent; it is sent unchanged with the withdrawal
     * request.
     */
    int type;
    //到账银行卡，null 表示未选
    BankCardBean.ListBean card;

    @Override
    public int intiLayout() {
        return R.layout.activity_deposit;
    }

    @Override
    public void initView() {
        setToolbar(myToolbar, "提现", true);
        money = getIntent().getDoubleExtra("money", 0);
        type = getIntent().getIntExtra("type", 2);
        usable.setText("可提现金额：" + PublicFucUtils.doubleTrans1(money) + "元");
    }

    /**
     * The rule request and the default-card request run independently and may finish in either
     * order; they update different views, so their order does not matter.
     */
    @Override
    public void initData() {
        //提现规则
        RetrofitManager.build().withdrawalRule()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<Rule>() {
                    @Override
                    public void onHandleSuccess(BaseData<Rule> t) throws Exception {
                        rule.setText(t.getData().getContent());
                    }
                });
        //默认银行卡
        RetrofitManager.build().getDefaultCard()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<BankCardBean.ListBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<BankCardBean.ListBean> t) throws Exception {
                        showCard(t.getData());
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // 没有银行卡时只提示选卡
                        showCard(null);
                    }
                });
    }

    //显示到账卡："开户行 尾号xxxx"
    private void showCard(BankCardBean.ListBean bean) {
        // card is reassigned on every call, so whichever arrives last, the default-card response
        // or the picker result, decides the card used on submit.
        card = bean;
        // Only card gates the submit; the prompt text itself is never checked.
        if (bean == null) {
            cardName.setText("请选择提现银行卡");
            return;
        }
        // A null account number is treated as empty so the tail logic below cannot fail on it.
        String no = bean.getAccountNo() == null ? "" : bean.getAccountNo();
        // Shows the last four characters when the number is longer than four, otherwise the whole
        // number; for example "6222020012345678" gives "尾号5678" and "123" gives "尾号123".
        cardName.setText(bean.getRemark() + " 尾号" + (no.length() > 4 ? no.substring(no.length() - 4) : no));
    }

    /**
     * Both views share one handler, which picks the branch from the clicked view's id.
     */
    @OnClick({R.id.cardRl, R.id.btnDeposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardRl://选择银行卡
                Intent intent = new Intent(this, BankCardManageActivity.class);
                intent.putExtra("select", true);
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.btnDeposit://提现
                String amount = etMoney.getText().toString().trim();
                double applyAmount;
                // 未填或不是数字都提示输入金额
                try {
                    // After trimming, "" or "abc" throws and shows the amount prompt, while "12.5"
                    // parses to 12.5.
                    applyAmount = Double.parseDouble(amount);
                } catch (NumberFormatException e) {
                    ShowToastUtils.showShortToast("请输入提现金额");
                    return;
                }
                // The amount is checked before the card, so with both missing the user sees the
                // amount prompt first.
                if (card == null) {
                    ShowToastUtils.showShortToast("请选择提现银行卡");
                    return;
                }
                // 超出可提现金额由服务器拒绝，提示经 BaseObserver 显示
                RetrofitManager.build().goDeposit(applyAmount, type, card.getId())
                        .compose(RxSchedulers.compose())
                        .as(RxSchedulers.bindLifecycle(this))
                        .subscribe(new BaseObserver<Object>() {
                            @Override
                            public void onHandleSuccess(BaseData<Object> t) throws Exception {
                                ShowToastUtils.showShortToast("提现申请已提交");
                                // The screen closes only in the success handler, after the server
                                // accepts the request.
                                finish();
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 银行卡管理页选中的卡
        if (requestCode == 1 && resultCode == 1 && data != null) {
            // The picker is expected to return the chosen card as the Serializable extra "item";
            // if that extra is missing this yields null, which resets card and shows the prompt.
            showCard((BankCardBean.ListBean) data.getSerializableExtra("item"));
        }
    }
}
