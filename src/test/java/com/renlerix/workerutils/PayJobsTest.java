/*
 * Checks OrderPayActivity's prices and the outcomes of paying. An order is brought to a payable
 * state through OrderTestBase's API helpers. The screen is then opened from the order detail or
 * with its callers' extras, and a coupon and a red packet lower the price. Each outcome arrives in
 * two parts: provider() posts the payment provider's notification, and WXPayEntryActivity,
 * launched with weChatResponse, plays WeChat's callback. The toasts and the next started screen
 * tell which branch the callback took.
 */
package com.renlerix.workerutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renlerix.workerutils.ui.mine.activity.CouponActivity;
import com.renlerix.workerutils.ui.mine.activity.CouponUseActivity;
import com.renlerix.workerutils.ui.mine.activity.OrderDetailActivity;
import com.renlerix.workerutils.ui.mine.activity.OrderPayActivity;
import com.renlerix.workerutils.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Paying an order, and WeChat's callback. */
public class PayJobsTest extends OrderTestBase {

    /** OrderPayActivity as its callers start it. */
    OrderPayActivity payScreen(int id, int orderType, String price) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("id", id).putExtra("orderType", orderType).putExtra("price", price);
        // Only a settlement (orderType 2) carries the workerId extra; a prepay is opened without
        // it.
        return launch(OrderPayActivity.class, orderType == 2 ? i.putExtra("workerId", 12) : i);
    }

    /** WeChat Pay from OrderPayActivity: payOrder answered and WXPayUtils called (the loading closes). */
    static void weChatPay(OrderPayActivity pay) {
        click(pay, R.id.rl_wxpay);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void settlementFromDetailWithCouponAndRedPacketByWeChat() throws Exception {
        int id = hired(newUser());
        pay(id, 1);
        // The signed red packet supplies the 0.5元 the checkbox shows. The coupon is received for
        // this order, so CouponUseActivity lists it.
        ok(api().signRedpacket());
        ok(api().receiveCoupon(ok(api().getRandomCoupon(0)).getId(), id, null));

        OrderDetailActivity detail = launch(OrderDetailActivity.class, id);
        await(() -> shown(detail, R.id.finishOrder));
        click(detail, R.id.finishOrder);
        OrderPayActivity pay = launchStarted(OrderPayActivity.class);
        // Hired at 800 with the 200 prepay already paid, the settlement due is 800 − 200 = 600.00.
        assertEquals("600.00", text(pay, R.id.price));
        CheckBox red = pay.findViewById(R.id.cb_redPack);
        await(() -> red.getText().toString().equals("0.5元"));

        // a coupon (CouponUseActivity, getCouponUseList) lowers the price, the red packet too
        click(pay, R.id.couponLl);
        Intent useIntent = started(CouponUseActivity.class);
        CouponUseActivity use = launch(CouponUseActivity.class, useIntent);
        RecyclerView coupons = use.findViewById(R.id.couponRv);
        await(() -> coupons.getAdapter().getItemCount() == 1);
        row(coupons, 0).performClick();
        // Robolectric does not pass an activity's result back by itself, so the coupon screen's
        // result code and intent are handed to the pay screen here.
        shadowOf(pay).receiveResult(useIntent, shadowOf(use).getResultCode(), shadowOf(use).getResultIntent());
        assertEquals("10.0元", text(pay, R.id.tvCoupon));
        assertEquals("590.00", text(pay, R.id.price));
        red.setChecked(true);
        // 600 − 10 for the coupon = 590.00, then − 0.5 for the red packet = 589.50.
        assertEquals("589.50", text(pay, R.id.price));

        click(pay, R.id.rl_alipay);
        awaitToast("已取消支付");
        weChatPay(pay);
        // errCode −2 is WeChat's user-cancel code; the order stays unpaid, so it is paid again
        // below.
        launch(WXPayEntryActivity.class, weChatResponse(-2));
        awaitToast("支付取消");

        weChatPay(pay);
        // The provider's success is posted before the callback with errCode 0, so the payment is
        // already recorded as paid when the callback arrives. The screen then goes on to the order
        // detail.
        provider(id, 2, "TRADE_SUCCESS");
        launch(WXPayEntryActivity.class, weChatResponse(0));
        awaitToast("支付成功");
        OrderDetailActivity after = launchStarted(OrderDetailActivity.class);
        await(() -> text(after, R.id.order_status).equals("订单状态：等待评价"));

        // the coupon is used now
        CouponActivity list = launch(CouponActivity.class);
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            RecyclerView rv = f.getView().findViewById(R.id.couponRv);
            // Only CouponActivity's tab with type 2 should now hold the coupon; every other tab
            // must be empty.
            int want = f.getArguments().getInt("type") == 2 ? 1 : 0;
            await(() -> rv.getAdapter().getItemCount() == want);
        }
    }

    @Test
    public void weChatCallbackShowsFailedAndTheNetworkError() throws Exception {
        int id = hired(newUser());
        OrderPayActivity pay = payScreen(id, 1, "200");
        weChatPay(pay);
        provider(id, 1, "TRADE_FAIL");
        launch(WXPayEntryActivity.class, weChatResponse(-1));
        awaitToast("支付失败");
        // errCode −1 after a failed trade only shows a toast; no screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a callback the stand-in can't answer (no payment known for the order)
        WXPayEntryActivity.orderId = 0;
        launch(WXPayEntryActivity.class, weChatResponse(0));
        awaitToast("网络错误，请进入订单详情查看支付情况");
    }

    @Test
    public void redPacketAndCouponRowsFollowIsSuperposition() throws Exception {
        int id = hired(newUser());
        pay(id, 1);
        // "2": no red packet money: "无", checking changes nothing; the coupon row still opens
        OrderPayActivity pay = payScreen(id, 2, "600");
        CheckBox red = pay.findViewById(R.id.cb_redPack);
        drain();
        // drain lets the red packet lookup answer before its label is read.
        assertEquals("无", red.getText().toString());
        red.setChecked(true);
        assertEquals("600.00", text(pay, R.id.price));
        click(pay, R.id.couponLl);
        started(CouponUseActivity.class);

        // "3": red packet money but no coupon for the order: coupon "无" and the row does nothing
        ok(api().signRedpacket());
        OrderPayActivity pay3 = payScreen(id, 2, "600");
        CheckBox red3 = pay3.findViewById(R.id.cb_redPack);
        await(() -> text(pay3, R.id.tvCoupon).equals("无"));
        assertEquals("0.5元", red3.getText().toString());
        red3.setChecked(true);
        // With 0.5 to deduct, checking the box lowers 600 to 599.50; tapping the coupon row then
        // starts nothing.
        assertEquals("599.50", text(pay3, R.id.price));
        click(pay3, R.id.couponLl);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
