/*
 * Receives the WeChat SDK callback after an in-app payment and asks the server for the real result
 * of the order. onCreate and onNewIntent both hand the incoming intent to IWXAPI, which calls back
 * onResp. onResp then calls getPayResult, which sends the static orderId and orderType, so the
 * paying screen must set both before the payment starts. Depending on the returned status it shows
 * a toast. On success it also posts an OrderEvent, closes the publish, pay and detail screens and
 * opens a new order detail. The activity finishes after the query, whether it succeeds or fails.
 */
package com.renlerix.workerutils.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.bean.StatusBean;
import com.renlerix.workerutils.event.OrderEvent;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.mine.activity.OrderDetailActivity;
import com.renlerix.workerutils.ui.mine.activity.OrderPayActivity;
import com.renlerix.workerutils.ui.need.activity.PublishNeedActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI mWxapi;
    /**
     * Static so that another screen can set it before WeChat launches this activity; only
     * getPayResult reads it.
     */
    public static int orderType;
    public static int orderId;//微信支付后需要查询订单状态信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        //初始化 IWXAPI
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        //将该 app注册到微信
        mWxapi.registerApp("YOUR_WX_APP_ID");
        // Passes the launching intent to the SDK, which decides whether onReq or onResp is called.
        mWxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when an existing instance is
        // reused rather than recreated.
        setIntent(intent);
        mWxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    //支付操作完成后会回调该函数
    @Override
    public void onResp(BaseResp baseResp) {
        // The error code in baseResp is not read; only the status returned by the server decides
        // what the user sees.
        getPayResult();
    }

    //查询orderId订单在orderType状况下的是否支付成功
    private void getPayResult() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("orderType", orderType);
        map.put("payType", 2);//2微信
        map.put("wxPayType", 3);//3APP支付
        RetrofitManager.build().getPayResult(map)
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<StatusBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<StatusBean> t) throws Exception {
                        //1支付取消，2支付成功，3支付失败
                        switch (t.getData().getStatus()) {
                            // A status other than 1, 2 or 3 shows no toast, and the activity still
                            // finishes below.
                            case 1:
                                Toast.makeText(WXPayEntryActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
                                break;
                            case 2:
                                Toast.makeText(WXPayEntryActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                // Posted with no arguments so that subscribers can reload their
                                // order data.
                                EventBus.getDefault().post(new OrderEvent());
                                // Closing any open instances of these screens before starting a
                                // new OrderDetailActivity leaves one detail page, which opens the
                                // paid order through the id extra.
                                ActivityUtils.finishActivity(PublishNeedActivity.class);
                                ActivityUtils.finishActivity(OrderPayActivity.class);
                                ActivityUtils.finishActivity(OrderDetailActivity.class);
                                Intent intent = new Intent(WXPayEntryActivity.this, OrderDetailActivity.class);
                                intent.putExtra("id", orderId);
                                startActivity(intent);
                                break;
                            case 3:
                                Toast.makeText(WXPayEntryActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                                break;
                        }
                        finish();
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // If the query fails, the payment outcome is unknown, so the user is sent
                        // to the order detail instead of being shown success or failure.
                        Toast.makeText(WXPayEntryActivity.this, "网络错误，请进入订单详情查看支付情况", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });
    }
}
