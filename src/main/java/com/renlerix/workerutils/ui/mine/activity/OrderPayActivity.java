/*
 * Shows the amount due for one order, lets the user lower it with a red pack or a coupon, and pays
 * it through Alipay or WeChat Pay. initView reads the order id, type, worker id and price from the
 * intent, and initData fetches the rule for the red pack. nowPrice is a running total that the red
 * pack toggle, the rule callback and the coupon result each adjust by a difference instead of
 * recomputing it. Both pay paths post the shared map to the server and, when the outcome is
 * uncertain, check the real status with getPayResult.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.alipay.MyAlipay;
import com.renlerix.workerutils.alipay.OnAlipayListener;
import com.renlerix.workerutils.alipay.PaySuccessBean;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.CouponBean;
import com.renlerix.workerutils.bean.IsSuperpositionBean;
import com.renlerix.workerutils.bean.StatusBean;
import com.renlerix.workerutils.event.OrderEvent;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.need.activity.PublishNeedActivity;
import com.renlerix.workerutils.utils.ShowToastUtils;
import com.renlerix.workerutils.wxapi.WXPayEntryActivity;
import com.renlerix.workerutils.wxapi.WXPayUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderPayActivity extends BaseActivity {


    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.price)
    TextView price;
    //订单id
    int id;
    //订单、竞价
    int orderType;
    /**
     * Passed to CouponUseActivity, along with the order id, when the user picks a coupon.
     */
    int workerId;
    /**
     * Request body shared by payOrder and getPayResult. initData fills the fixed keys, and each
     * pay call adds payType plus the optional redId and pack before sending.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Always shows two decimals, e.g. 85 as "85.00" and 7.5 as "7.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    @BindView(R.id.hbLl)
    LinearLayout hbLl;
    //1：单叠加、2：无叠加、3：与活动叠加
    IsSuperpositionBean isSuperpositionBean;
    @BindView(R.id.cb_redPack)
    CheckBox cbRedPack;
    @BindView(R.id.couponLl)
    LinearLayout couponLl;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    /**
     * Coupon currently applied, or null. Its amount is already subtracted from nowPrice, which is
     * why choosing another coupon first adds it back.
     */
    CouponBean couponBean;
    /**
     * nowPrice is what the screen shows, and orignPrice keeps the intent price. redPack is the
     * amount sent as "pack" and is set only for rules "1" and "3", staying 0 otherwise.
     */
    double nowPrice;
    double orignPrice;
    double redPack;

    @Override
    public int intiLayout() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void initView() {
        setToolbar(myToolbar, "订单支付", true);
        // Missing extras default to 0, so an intent without "orderType" keeps the red pack and
        // coupon rows visible.
        id = getIntent().getIntExtra("id", 0);
        orderType = getIntent().getIntExtra("orderType", 0);
        workerId = getIntent().getIntExtra("workerId", 0);
        // With both discount rows hidden, this order type can only be paid at the intent price.
        if (orderType == 1) {
            //如果是竞价提前支付，则无可用红包和优惠券
            hbLl.setVisibility(View.GONE);
            couponLl.setVisibility(View.GONE);
        }
        // The "price" extra is required and must parse as a number; Double.parseDouble throws
        // otherwise.
        orignPrice = nowPrice = Double.parseDouble(getIntent().getStringExtra("price"));
        price.setText(df.format(nowPrice));
        // The price only changes when the rule is "1" or "3". Checking subtracts the red pack and
        // unchecking adds it back, e.g. 100.00 with red 5 shows 95.00, then 100.00. Before the
        // rule arrives, toggling leaves the price alone until the rule is applied.
        cbRedPack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                applyRedPack(isChecked);
            }
        });


    }

    /** Takes the red pack off the price (checked) or adds it back, when the rule lets it count. */
    private void applyRedPack(boolean isChecked) {
        if (isSuperpositionBean != null) {
            // This check runs on every toggle. Rule "2" never changes nowPrice, and for that rule
            // initData also removes the listener.
            if (isSuperpositionBean.getIsSup().equals("1") || isSuperpositionBean.getIsSup().equals("3")) {
                //1：单叠加、3：与活动叠加
                if (isChecked) {
                    nowPrice -= isSuperpositionBean.getRed();
                } else {
                    nowPrice += isSuperpositionBean.getRed();
                }
                price.setText(df.format(nowPrice));
            }
        }
    }

    @Override
    public void initData() {
        // These three keys stay for every request from this screen, so orderType and id must
        // already hold the intent values when this runs.
        map.put("wxPayType", 3);
        map.put("orderType", orderType);
        map.put("orderId", id);
        RetrofitManager.build().isSuperposition(id).compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<IsSuperpositionBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<IsSuperpositionBean> t) throws Exception {
                        isSuperpositionBean = t.getData();
                        // A red pack checked before the rule arrived is taken off now, so that
                        // unchecking it later only adds back what was taken.
                        if (cbRedPack.isChecked()) {
                            applyRedPack(true);
                        }
                        //1：单叠加、2：无叠加、3：与活动叠加
                        switch (isSuperpositionBean.getIsSup()) {
                            case "1":
                                redPack = isSuperpositionBean.getRed();
                                cbRedPack.setText(isSuperpositionBean.getRed() + "元");
                                break;
                            case "2":
                                cbRedPack.setText("无");
                                cbRedPack.setOnCheckedChangeListener(null);
                                break;
                            case "3":
                                redPack = isSuperpositionBean.getRed();
                                cbRedPack.setText(isSuperpositionBean.getRed() + "元");
                                couponLl.setOnClickListener(null);
                                tvCoupon.setText("无");
                                break;
                        }
                    }
                });

    }

    @OnClick({R.id.couponLl, R.id.rl_wxpay, R.id.rl_alipay, R.id.rl_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wxpay:
                wxPay();
                break;
            case R.id.couponLl:
                Intent intent = new Intent(this, CouponUseActivity.class);
                intent.putExtra("workerId", workerId);
                intent.putExtra("orderId", id);
                // The chosen coupon comes back in onActivityResult with result code 2 and an
                // "item" extra.
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_alipay:

                alipay();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result leaves the current coupon and price unchanged. Example: price 100 with
        // a 10 coupon shows 90.00; picking a 15 coupon first adds 10 back to make 100, then takes
        // 15 and shows 85.00.
        if (resultCode == 2 && data.hasExtra("item")) {
            if (couponBean != null) {
                nowPrice += couponBean.getAmountMoney();
            }
            couponBean = (CouponBean) data.getSerializableExtra("item");
            tvCoupon.setText(couponBean.getAmountMoney() + "元");
            nowPrice -= couponBean.getAmountMoney();
            price.setText(df.format(nowPrice));
        }
    }

    private void alipay() {
        // payType 1 marks Alipay. redId is sent whenever a coupon has been chosen. pack is put or
        // removed on each call, so it matches the box at the moment of paying.
        map.put("payType", 1);
        if (couponBean != null) {
            map.put("redId", couponBean.getId());
        }
        if (cbRedPack.isChecked()) {
            map.put("pack", redPack);
        } else {
            map.remove("pack");
        }
        showLoading();
        RetrofitManager.build().payOrder(map).compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<PaySuccessBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<PaySuccessBean> t) throws Exception {
                        // Loading stays visible here, because getPayResult hides it when its own
                        // reply comes.
                        if (t.getData() == null) {
                            //接口返回空数据时向服务端查询实际支付状态
                            getPayResult();
                            return;
                        }
                        // A reply with data but no param cannot start Alipay, so it is reported as
                        // a failure without asking for the status.
                        if (StringUtils.isEmpty(t.getData().getParam())) {
                            hideLoading();
                            ShowToastUtils.showShortToast("支付失败");
                            return;
                        }
                        String param = t.getData().getParam();
                        MyAlipay alipay = new MyAlipay(OrderPayActivity.this);
                        // SDK success and failure both go to getPayResult, so the toast reflects
                        // the server's status rather than the client's. Cancel and wait only hide
                        // loading and tell the user.
                        alipay.toAliPay(param, new OnAlipayListener() {
                            @Override
                            public void onSuccess() {
                                getPayResult();
                            }

                            @Override
                            public void onCancel() {
                                hideLoading();
                                Toast.makeText(OrderPayActivity.this, "已取消支付", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onWait() {
                                hideLoading();
                                Toast.makeText(OrderPayActivity.this, "正在处理中", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFail() {
                                getPayResult();
                            }
                        });
                    }

                    @Override
                    public void onHandleError(String msg) {
                        hideLoading();
                        super.onHandleError(msg);
                    }
                });
    }

    private void wxPay() {
        // payType 2 marks WeChat Pay; the coupon and red pack are added the same way as in alipay.
        map.put("payType", 2);
        if (couponBean != null) {
            map.put("redId", couponBean.getId());
        }
        if (cbRedPack.isChecked()) {
            map.put("pack", redPack);
        } else {
            map.remove("pack");
        }
        showLoading();
        RetrofitManager.build().payOrder(map).compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<PaySuccessBean>() {

                    @Override
                    public void onHandleSuccess(BaseData<PaySuccessBean> t) throws Exception {
                        if (t.getData() == null) {
                            //接口返回空数据时向服务端查询实际支付状态（同支付宝）
                            getPayResult();
                            return;
                        }
                        // Loading is hidden before handing off to WeChat, since this observer
                        // receives no payment outcome. The order type and id are copied into
                        // static fields of WXPayEntryActivity.
                        hideLoading();
                        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                        LogUtils.d("weixinpay", t.getData());
                        WXPayEntryActivity.orderType = orderType;
                        WXPayEntryActivity.orderId = id;
                        PaySuccessBean data = t.getData();
                        // Every field of the payment request, including the sign, is taken from
                        // the server reply as is.
                        builder.setAppId(data.getAppid())
                                .setPartnerId(data.getPartnerid())
                                .setPrepayId(data.getPrepayid())
                                .setPackageValue(data.getPackageX())
                                .setNonceStr(data.getNoncestr())
                                .setTimeStamp(data.getTimestamp())
                                .setSign(data.getSign())
                                .build().toWXPayNotSign(OrderPayActivity.this, data.getAppid());
                    }

                    @Override
                    public void onHandleError(String msg) {
                        hideLoading();
                        super.onHandleError(msg);
                    }
                });
    }

    /**
     * 判断支付是否真的成功
     */
    public void getPayResult() {
        // Queries with the same map as the last payOrder, so it reflects that attempt's order and
        // pay type. Status 2 means paid and 3 means failed. Any other status only hides the
        // loading view.
        RetrofitManager.build().getPayResult(map).compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this)).subscribe(new BaseObserver<StatusBean>() {
            @Override
            public void onHandleSuccess(BaseData<StatusBean> t) throws Exception {
                hideLoading();
                switch (t.getData().getStatus()) {
                    case 3://同 WXPayEntryActivity：1 未支付，2 支付成功，3 支付失败
                        ShowToastUtils.showShortToast("支付失败");
                        break;
                    // On success, an OrderEvent makes an open OrderListActivity return to its
                    // first tab. The publish and detail screens are closed, and a new
                    // OrderDetailActivity opens for this order before this screen finishes.
                    case 2:
                        ShowToastUtils.showShortToast("支付成功");
                        EventBus.getDefault().post(new OrderEvent());
                        ActivityUtils.finishActivity(PublishNeedActivity.class);
                        ActivityUtils.finishActivity(OrderDetailActivity.class);
                        Intent intent = new Intent(OrderPayActivity.this, OrderDetailActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        finish();
                        break;

                }

            }

            @Override
            public void onHandleError(String msg) {
                // A failed status query does not mean the payment failed, so the user is pointed
                // to the order detail to check.
                hideLoading();
                ShowToastUtils.showShortToast("网络错误，请进入订单详情查看支付情况");

            }
        });
    }

}
