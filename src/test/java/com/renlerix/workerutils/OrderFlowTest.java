/*
 * Walks an order through its life across several sessions: a need is published, craftsmen quote on
 * it, the employer talks price with one of them, confirms with or without a prepay, the craftsman
 * reports completion and the employer rates him. Sessions are switched with newUser() and login(),
 * and each screen is launched fresh after a switch so that it loads with the current user. Helpers
 * such as publish, quote, orderInPriceTalk, confirmAndPrepay and settled bring an order to a given
 * stage, so later tests start partway through the flow. Each status string is checked from the
 * employer's side, the craftsman's side, or both, because the same order reads differently to
 * each.
 */
package com.renlerix.workerutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.renlerix.workerutils.bean.UserDetailBean;
import com.renlerix.workerutils.ui.mine.activity.EvaluatePublishActivity;
import com.renlerix.workerutils.ui.mine.activity.OrderDetailActivity;
import com.renlerix.workerutils.ui.mine.activity.OrderListActivity;
import com.renlerix.workerutils.ui.mine.activity.OrderPayActivity;
import com.renlerix.workerutils.ui.mine.activity.ServiceCompletionActivity;
import com.renlerix.workerutils.ui.need.activity.GetOrderDetailActivity;
import com.renlerix.workerutils.ui.need.activity.OfferActivity;
import com.renlerix.workerutils.ui.need.activity.PublishNeedActivity;
import com.renlerix.workerutils.ui.worker.activity.WorkerDetailActivity;
import com.renlerix.workerutils.utils.PublicFucUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Quoting, talking price and hiring, the order detail, completing and rating. */
public class OrderFlowTest extends OrderTestBase {

    @Test
    public void craftsmanQuotesOnANeedAndWithdrawsTheQuote() throws Exception {
        // The employer publishes and is then replaced by LI's session, so the need is viewed as an
        // outside craftsman.
        UserDetailBean employer = newUser();
        int id = publish("卫生间漏水", 500);
        login(LI);
        // The controller is kept so that the same detail screen can be paused and resumed after
        // the quote, instead of being launched anew.
        ActivityController<GetOrderDetailActivity> c = screen(GetOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GetOrderDetailActivity.class).putExtra("id", id));
        GetOrderDetailActivity need = c.get();
        await(() -> text(need, R.id.offerCount).startsWith("已有0位"));
        assertShown(need, R.id.phone, PublicFucUtils.codePhone(employer.getMobile())); // not his order yet: masked
        // The second phone field is masked in the same way as the first.
        assertShown(need, R.id.client_phone2, PublicFucUtils.codePhone(employer.getMobile()));
        assertShown(need, R.id.btnSubmit, "我要报价");
        click(need, R.id.btnSubmit);
        OfferActivity offer = launchStarted(OfferActivity.class);
        type(offer, R.id.offerPrice, "450");
        type(offer, R.id.remark, "明天可上门");
        click(offer, R.id.btnSubmit);
        awaitToast("报价成功");
        // A successful quote closes the offer screen.
        assertTrue(offer.isFinishing());

        c.pause().resume(); // back on the need
        await(() -> text(need, R.id.offerCount).equals("已有1位师傅为您报价，详见下面内容"));
        RecyclerView offers = need.findViewById(R.id.offerRv);
        await(() -> offers.findViewHolderForAdapterPosition(0) != null);
        // The price text is trimmed because it may carry surrounding whitespace; the remark and
        // status are compared as shown.
        assertEquals("报价：450元", rowText(offers, 0, R.id.offerPrice).trim());
        assertEquals("备注：明天可上门", rowText(offers, 0, R.id.remark));
        assertEquals("李建国", rowText(offers, 0, R.id.name));
        assertEquals("等待谈价", rowText(offers, 0, R.id.employ_status));
        assertShown(need, R.id.phone, employer.getMobile()); // a quoting craftsman sees the phones
        assertShown(need, R.id.btnSubmit, "取消报价");
        click(need, R.id.btnSubmit);
        confirm("确认取消报价吗？");
        awaitToast("取消成功");
        // Withdrawing the quote closes the detail screen, so a new one is launched to see the
        // count back at zero and the quote button again.
        assertTrue(need.isFinishing());

        GetOrderDetailActivity again = launch(GetOrderDetailActivity.class, id);
        await(() -> text(again, R.id.offerCount).startsWith("已有0位"));
        assertShown(again, R.id.btnSubmit, "我要报价");
    }

    @Test
    public void quoteRules() throws Exception {
        UserDetailBean employer = newUser();
        int id = publish("墙面刷漆", 800);
        newUser(); // no craftsman
        OfferActivity offer = launch(OfferActivity.class, id);
        click(offer, R.id.btnSubmit);
        // Local checks answer at once and are read with toast(); messages that depend on a submit
        // are awaited instead.
        assertEquals("价格最少输入一项", toast());
        type(offer, R.id.offerPrice, "."); // no number
        click(offer, R.id.btnSubmit);
        assertEquals("请输入正确的价格", toast());
        // The total price is cleared again, so only the unit price and unit are filled in when the
        // form is submitted.
        type(offer, R.id.offerPrice, "");
        type(offer, R.id.offerPrice_dj, "30");
        type(offer, R.id.et_unit, "平");
        click(offer, R.id.btnSubmit);
        // The form passes its local checks, but the plain user is refused on submit.
        awaitToast("通过工匠认证后才能报价");
        login(WANG); // a unit price alone is a quote
        // The same screen is submitted again with WANG's session; no relaunch is needed.
        click(offer, R.id.btnSubmit);
        awaitToast("报价成功");
        // A second quote from the same craftsman on the same need is refused.
        OfferActivity second = launch(OfferActivity.class, id);
        type(second, R.id.offerPrice, "700");
        click(second, R.id.btnSubmit);
        awaitToast("您已经报过价了");
        login(employer.getMobile());
        RecyclerView offers = launch(GetOrderDetailActivity.class, id).findViewById(R.id.offerRv);
        await(() -> offers.findViewHolderForAdapterPosition(0) != null);
        // A quote with only a unit price is shown to the employer as a unit price of 30, not as a
        // total.
        assertEquals("单价：30元", rowText(offers, 0, R.id.offerPrice));
    }

    @Test
    public void employerTalksPriceWithAQuote() throws Exception {
        UserDetailBean employer = newUser();
        int id = publish("更换厨房水管", 1000);
        login(LI);
        quote(id, 800);
        login(WANG);
        quote(id, 900);
        login(employer.getMobile());
        GetOrderDetailActivity need = launch(GetOrderDetailActivity.class, id);
        RecyclerView offers = need.findViewById(R.id.offerRv);
        await(() -> offers.findViewHolderForAdapterPosition(0) != null);
        // Row 0 holds the 800 quote, and as the owner the employer gets the cancel-order button.
        assertEquals("报价：800元", rowText(offers, 0, R.id.offerPrice).trim());
        assertShown(need, R.id.btnSubmit, "取消订单");
        clickChild(offers, 0, R.id.employ_status); // "谈价"
        awaitToast("谈价成功");
        Intent list = started(OrderListActivity.class);
        // The talk-price step opens the order list on index 2, where this order is the only row
        // and waits for confirmation.
        assertEquals(2, list.getIntExtra("index", 0));
        OrderListActivity orders = launch(OrderListActivity.class, list);
        RecyclerView rows = currentList(orders);
        await(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("更换厨房水管", rowText(rows, 0, R.id.work_name));
        assertEquals("等待订单确认", rowText(rows, 0, R.id.status_name));

        login(LI); // the craftsman's view: price talk
        launch(GetOrderDetailActivity.class, id);
        // For the chosen craftsman the need no longer takes quotes: it toasts and opens the order
        // detail instead.
        awaitToast("该订单已结束报价");
        OrderDetailActivity detail = launchStarted(OrderDetailActivity.class);
        await(() -> text(detail, R.id.order_status).equals("订单状态：价格商议中"));
        login(WANG); // the other quote was not chosen
        // WANG's quote was not chosen, so his view of the same order shows the lost-bid status.
        OrderDetailActivity lost = launch(OrderDetailActivity.class, id);
        await(() -> text(lost, R.id.order_status).equals("订单状态：未中标订单"));
    }

    @Test
    public void employerConfirmsThePriceAndPaysThePrepay() throws Exception {
        UserDetailBean employer = newUser();
        int id = orderInPriceTalk(employer, LI);
        // The employer's detail shows the same waiting-for-confirmation status as the order list
        // in the talk-price test.
        OrderDetailActivity detail = launch(OrderDetailActivity.class, id);
        await(() -> text(detail, R.id.order_status).equals("订单状态：等待订单确认"));
        click(detail, R.id.confirmOrder);
        Intent confirmMode = started(PublishNeedActivity.class);
        assertTrue(confirmMode.getBooleanExtra("isConfirm", false));
        PublishNeedActivity p = launch(PublishNeedActivity.class, confirmMode);
        assertShown(p, R.id.toolbar_title, "确认订单");
        // The quantity text filling in shows that the order data has loaded; after that the info
        // block is hidden and the service choice is shown in confirm mode.
        await(() -> text(p, R.id.quantities2).equals("2处"));
        assertEquals(View.GONE, p.findViewById(R.id.infoLl).getVisibility());
        assertTrue(shown(p, R.id.serviceRgb));
        click(p, R.id.btnSubmit);
        assertEquals("请填写完整信息", toast());
        type(p, R.id.final_price, "1000");
        click(p, R.id.btnSubmit);
        // With a final price of 1000 the prepay must be at least 10%, that is 100: an empty prepay
        // and then 50 are refused, and 100 passes.
        assertEquals("请输入不少于10%预付款", toast());
        type(p, R.id.prepay_price, "50");
        click(p, R.id.btnSubmit);
        assertEquals("预付款必须大于等于最终价格的10%", toast());
        type(p, R.id.prepay_price, "100");
        type(p, R.id.time_deposit, "60");
        // Repair days of 60 and a deposit percent of 8 show up on the detail below as 60 days and
        // 80 yuan, 8% of 1000.
        type(p, R.id.percent, "8");
        click(p, R.id.btnSubmit);
        Intent payment = started(OrderPayActivity.class);
        // A nonzero prepay goes to payment instead of confirming directly: orderType 1 and the
        // typed prepay amount as a string.
        assertEquals(1, payment.getIntExtra("orderType", 0));
        assertEquals("100", payment.getStringExtra("price"));

        // the app's payment path: Alipay answers paid, the provider reports it to the stand-in
        OrderPayActivity pay = launch(OrderPayActivity.class, payment);
        idle();
        assertEquals(View.GONE, pay.findViewById(R.id.hbLl).getVisibility()); // no red packet or coupon on a prepay
        assertEquals(View.GONE, pay.findViewById(R.id.couponLl).getVisibility());
        // The next PayTask answer is set to paid before the Alipay row is clicked, so the set-up
        // has to come first.
        PayTask.setNextPaidForTest(true);
        pay.findViewById(R.id.rl_alipay).performClick();
        // The payment result is then reported for this order with type 1 and TRADE_SUCCESS,
        // matching the orderType extra above.
        providerWhenPending(id, 1, "TRADE_SUCCESS");
        awaitToast("支付成功");
        OrderDetailActivity after = launchStarted(OrderDetailActivity.class);
        await(() -> text(after, R.id.order_status).equals("订单状态：等待验收结算"));
        // Amounts worked from the form: order 1000, prepay 100, rest 1000 − 100 = 900, deposit 8%
        // of 1000 = 80.
        assertShown(after, R.id.order_amount, "1000.00元");
        assertShown(after, R.id.pre_amount, "100.00元");
        assertShown(after, R.id.final_amount, "900.00元");
        assertShown(after, R.id.repair_time, "60天");
        assertShown(after, R.id.bz_crash, "80元");
    }

    @Test
    public void employerConfirmsWithoutPrepayAndTheServiceStarts() throws Exception {
        UserDetailBean employer = newUser();
        int id = orderInPriceTalk(employer, LI);
        PublishNeedActivity p = launch(PublishNeedActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PublishNeedActivity.class).putExtra("id", id).putExtra("isConfirm", true));
        await(() -> text(p, R.id.quantities2).equals("2处"));
        // With a final price of 0, 10% is 0, so a zero prepay passes and the order is confirmed
        // without a payment screen.
        type(p, R.id.final_price, "0");
        type(p, R.id.prepay_price, "0");
        click(p, R.id.btnSubmit);
        awaitToast("确认成功");
        assertTrue(p.isFinishing());
        OrderDetailActivity d = launch(OrderDetailActivity.class, id);
        // The order reaches the same status as after a paid prepay.
        await(() -> text(d, R.id.order_status).equals("订单状态：等待验收结算"));
    }

    @Test
    public void employerDropsTheCraftsmanCancelsAndRepublishesFromTheList() throws Exception {
        UserDetailBean employer = newUser();
        int id = orderInPriceTalk(employer, LI);
        OrderListActivity orders = launch(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("index", 2));
        await(() -> currentList(orders).findViewHolderForAdapterPosition(0) != null);
        // cancelEmploy on the row in the index 2 tab drops the chosen craftsman.
        clickChild(currentList(orders), 0, R.id.cancelEmploy);
        confirm("确认取消雇佣吗？");
        awaitToast("取消雇佣成功");
        // the list jumps to 全部, where the order waits for quotes again
        await(() -> ((ViewPager) orders.findViewById(R.id.activity_order_pager)).getCurrentItem() == 0
                && currentList(orders).findViewHolderForAdapterPosition(0) != null
                && rowText(currentList(orders), 0, R.id.status_name).equals("等待师傅接单"));
        // Cancelling the order that is waiting for quotes again turns its row into a cancelled
        // order.
        clickChild(currentList(orders), 0, R.id.cancelOrder);
        confirm("确认取消订单吗？");
        awaitToast("取消订单成功");
        await(() -> currentList(orders).findViewHolderForAdapterPosition(0) != null
                && rowText(currentList(orders), 0, R.id.status_name).equals("订单已取消"));

        // The cancelled row offers republishing, which opens the publish screen in isAgain mode,
        // filled from the old order.
        clickChild(currentList(orders), 0, R.id.againOrder);
        Intent again = started(PublishNeedActivity.class);
        assertTrue(again.getBooleanExtra("isAgain", false));
        PublishNeedActivity p = launch(PublishNeedActivity.class, again);
        await(() -> text(p, R.id.title).equals("更换厨房水管"));
        assertShown(p, R.id.area, "浙江省 宁波市");
        assertShown(p, R.id.workType, "水电维修");
        assertShown(p, R.id.time, "2027-03-01");
        click(p, R.id.btnSubmit);
        awaitToast("发布成功");
        Intent opened = started(GetOrderDetailActivity.class);
        // Republishing keeps the same id, so the detail that opens is the original need, back to
        // zero quotes.
        assertEquals(id, opened.getIntExtra("id", 0));
        GetOrderDetailActivity need = launch(GetOrderDetailActivity.class, opened);
        await(() -> text(need, R.id.offerCount).startsWith("已有0位"));
        assertShown(need, R.id.btnSubmit, "取消订单");
    }

    @Test
    public void orderDetailShowsTheChosenCraftsmanAndThePhotos() throws Exception {
        UserDetailBean employer = newUser();
        int id = orderInPriceTalk(employer, LI);
        // After the confirm and prepay, the employer's view shows the chosen craftsman block and
        // the settle button.
        confirmAndPrepay(id);
        OrderDetailActivity d = launch(OrderDetailActivity.class, id);
        await(() -> text(d, R.id.order_status).equals("订单状态：等待验收结算"));
        assertShown(d, R.id.workType, "水电维修");
        assertShown(d, R.id.client_name, employer.getNickName());
        assertShown(d, R.id.client_phone2, employer.getMobile());
        assertShown(d, R.id.service, "代工代料");
        assertEquals("验收结算", text(d, R.id.finishOrder));
        assertTrue(shown(d, R.id.finishOrder));
        assertTrue(shown(d, R.id.workerRl));
        assertShown(d, R.id.name, "李建国");
        assertShown(d, R.id.workerPhone, "联系电话：" + LI);
        click(d, R.id.workerRl);
        // login(LI) switches the session and returns LI's user; only its id is used here, to match
        // the worker detail intent.
        assertEquals(login(LI).getId(), started(WorkerDetailActivity.class).getIntExtra("id", 0));

        RecyclerView photos = d.findViewById(R.id.imgRv);
        await(() -> photos.findViewHolderForAdapterPosition(0) != null);
        // The latest dialog is saved before the tap, so assertNotSame proves that the photo tap
        // opened a new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        row(photos, 0).performClick();
        idle();
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the image viewer
    }

    @Test
    public void craftsmanCompletesTheService() throws Exception {
        UserDetailBean employer = newUser();
        int id = orderInPriceTalk(employer, LI);
        confirmAndPrepay(id);
        login(LI);
        OrderDetailActivity d = launch(OrderDetailActivity.class, id);
        // The same order reads as waiting for service settlement to the craftsman, who gets the
        // service-complete button.
        await(() -> text(d, R.id.order_status).equals("订单状态：服务待结算"));
        assertShown(d, R.id.finishOrder, "服务完成");
        click(d, R.id.finishOrder);
        ServiceCompletionActivity done = launchStarted(ServiceCompletionActivity.class);
        click(done, R.id.btnSubmit);
        assertEquals("请上传完工照片", toast());
        // A finish photo is required; after picking one, the same submit goes through.
        pickPhoto(done);
        type(done, R.id.et_bz, "已完工，请验收");
        click(done, R.id.btnSubmit);

        // the order moves on: the craftsman waits for the settlement, the finish photos show
        await(() -> ok(api().getOrderDetail(id)).getStatus() == 9);
        OrderDetailActivity after = launch(OrderDetailActivity.class, id);
        await(() -> text(after, R.id.order_status).equals("订单状态：等待客户结算"));
        assertTrue(shown(after, R.id.tv_wg));
        assertEquals(1, ((RecyclerView) after.findViewById(R.id.imgRv_wg)).getAdapter().getItemCount());
        // The employer's view of the completed order still offers the settle button.
        login(employer.getMobile());
        OrderDetailActivity employerView = launch(OrderDetailActivity.class, id);
        await(() -> text(employerView, R.id.order_status).equals("订单状态：等待验收结算"));
        assertTrue(shown(employerView, R.id.finishOrder));
    }

    @Test
    public void employerRatesTheCraftsman() throws Exception {
        UserDetailBean craftsman = newCraftsman();
        UserDetailBean employer = newUser();
        // A fresh craftsman is used, so he has no other ratings and his rank will equal this one
        // rating.
        int id = settled(employer, craftsman.getMobile());

        OrderDetailActivity d = launch(OrderDetailActivity.class, id);
        await(() -> text(d, R.id.order_status).equals("订单状态：等待评价"));
        click(d, R.id.evaluateOrder);
        Intent rate = started(EvaluatePublishActivity.class);
        // The rate screen gets the craftsman's id in the userIds extra.
        assertEquals(craftsman.getId(), rate.getIntExtra("userIds", 0));
        EvaluatePublishActivity e = launch(EvaluatePublishActivity.class, rate);
        ((RatingBar) e.findViewById(R.id.rating)).setRating(4);
        // The iv1 tag is joined to the typed text with a semicolon, as the comment assertion below
        // builds it from tv1.
        click(e, R.id.iv1);
        type(e, R.id.contentEt, "准时上门，干活利落");
        pickPhoto(e);
        click(e, R.id.btnSubmit);
        awaitToast("评价成功");

        // the comment shows in the craftsman's evaluations, his rank is its stars, and the order is done
        WorkerDetailActivity w = launch(WorkerDetailActivity.class, craftsman.getId());
        // The single 4-star rating gives a rank of 4.0分.
        await(() -> text(w, R.id.rank).equals("4.0分"));
        ViewPager pager = w.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        idle();
        // instantiateItem returns the fragment the adapter holds for page 1, which gives access to
        // its evaluation list.
        RecyclerView comments = ((Fragment) pager.getAdapter().instantiateItem(pager, 1))
                .getView().findViewById(R.id.evaluateRv);
        await(() -> comments.findViewHolderForAdapterPosition(0) != null);
        assertEquals("准时上门，干活利落;" + text(e, R.id.tv1), rowText(comments, 0, R.id.content));
        assertEquals(employer.getNickName(), rowText(comments, 0, R.id.name));
        OrderDetailActivity doneView = launch(OrderDetailActivity.class, id);
        // Once rated, the order shows as finished.
        await(() -> text(doneView, R.id.order_status).equals("订单状态：订单已完成"));
    }
}
