/*
 * Drives the publish-need form in PublishNeedActivity and checks the rules it enforces. The first
 * test fills every field and submits. It then follows the intent the form starts into a launched
 * GetOrderDetailActivity, takes the first-order coupon popup and reads each saved field back.
 * Last, it checks that the address reappears in SearchLocationActivity's history. The second test
 * submits partial forms and reads the toast each submit leaves. Both tests call newUser() first.
 */
package com.renlerix.workerutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.ui.mine.activity.SearchLocationActivity;
import com.renlerix.workerutils.ui.need.activity.GetOrderDetailActivity;
import com.renlerix.workerutils.ui.need.activity.PublishNeedActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Publishing a need from Mine, and its rules. */
public class PublishJobsTest extends OrderTestBase {

    @Test
    public void publishFromMineOpensTheNewNeed() throws Exception {
        newUser();
        MainActivity main = launch(MainActivity.class);
        // Waits for the app-wide list to fill before the form is used, so the work-type pick
        // further down has items to choose from.
        await(() -> !App.getInstance().getList().isEmpty());
        click(mineTab(main), R.id.publish_need);
        PublishNeedActivity p = launchStarted(PublishNeedActivity.class);
        // The form opens with a notice dialog, and it is confirmed before any field is typed.
        assertTrue(dialogMessage().startsWith("1、非常感谢"));
        confirm();

        type(p, R.id.title, "阳台水管漏水");
        click(p, R.id.areaLl);
        // Indexes 0, 0, 0 pick the first item at each of the three picker levels, which gives the
        // area text asserted next.
        pickItems(0, 0, 0);
        assertShown(p, R.id.area, "浙江省 宁波市 海曙区");
        pickAddress(p, R.id.address, "海曙区药行街100号");
        assertShown(p, R.id.address, "海曙区药行街100号");
        type(p, R.id.phone, "13912345678");
        type(p, R.id.quantities, "3处");
        click(p, R.id.timeLl);
        pickDate(2027, 0, 15);
        assertShown(p, R.id.time, "2027-01-15");
        type(p, R.id.budget, "1200");
        click(p, R.id.workTypeLl);
        // Index 0 at level one and index 1 at level two select the work type whose name is
        // asserted on the next line.
        pickItems(0, 1);
        assertShown(p, R.id.workType, "水电维修");

        pickPhoto(p);

        ((RadioGroup) p.findViewById(R.id.serviceRgb)).check(R.id.serviceRb2);
        ((RadioGroup) p.findViewById(R.id.qualityRgp)).check(R.id.qualityRb2);
        type(p, R.id.qualityEt, "按图纸施工");
        type(p, R.id.matter, "更换阳台水管");
        // time_deposit and percent form the warranty pair. With 30 and 5 the detail screen later
        // shows 30 days and 60 yuan, which is 5% of the 1200 budget.
        type(p, R.id.time_deposit, "30");
        type(p, R.id.percent, "5");
        click(p, R.id.btnSubmit);
        awaitToast("发布成功");
        Intent open = started(GetOrderDetailActivity.class);
        // isBoo is true here, and that flag is what makes the detail screen show the coupon popup
        // below.
        assertTrue(open.getBooleanExtra("isBoo", false)); // the user's first order

        GetOrderDetailActivity need = launch(GetOrderDetailActivity.class, open);
        // the new user's first order: the coupon popup
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc) != null);
        Dialog coupon = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您获得10元优惠券1张", text(coupon.getWindow().getDecorView(), R.id.tv_desc));
        assertEquals("消费满100元可使用", text(coupon.getWindow().getDecorView(), R.id.userange));
        coupon.findViewById(R.id.receive).performClick();
        awaitToast("领取成功");
        assertFalse(coupon.isShowing());
        await(() -> text(need, R.id.workType).equals("水电维修"));
        assertShown(need, R.id.address, "海曙区药行街100号");
        assertShown(need, R.id.time, "2027-01-15");
        assertShown(need, R.id.budget, "1200元");
        assertShown(need, R.id.quantities, "3处");
        assertShown(need, R.id.repair_time, "30天");
        // The deposit is derived from the budget and the percent: 1200 × 5 / 100 = 60.
        assertShown(need, R.id.bz_crash, "60元");
        assertShown(need, R.id.service, "代工代料");
        assertShown(need, R.id.quality, "按图纸施工");
        assertShown(need, R.id.matter, "更换阳台水管");
        assertShown(need, R.id.offerCount, "已有0位师傅为您报价，详见下面内容");
        // The single image is the one added by pickPhoto above.
        assertEquals(1, ((RecyclerView) need.findViewById(R.id.imgRv)).getAdapter().getItemCount());
        assertShown(need, R.id.btnSubmit, "取消订单");

        // the address went into the saved history: the address screen offers it again
        SearchLocationActivity again = launch(SearchLocationActivity.class);
        assertEquals("海曙区药行街100号", rowText(again.findViewById(R.id.locationRv), 0, R.id.address));
    }

    @Test
    public void publishRulesRefuseIncompleteForms() throws Exception {
        newUser();
        PublishNeedActivity p = launch(PublishNeedActivity.class);
        click(p, R.id.btnSubmit);
        assertEquals("请填写完整信息", toast());

        // The empty form was refused as incomplete. With only time_deposit filled, the warranty
        // message appears instead, so the both-or-neither check runs before the required-field
        // check.
        type(p, R.id.time_deposit, "30");
        click(p, R.id.btnSubmit);
        assertEquals("请同时填写保修天数和保修金比例或都不填", toast());
        type(p, R.id.time_deposit, "");
        type(p, R.id.percent, "6");
        click(p, R.id.btnSubmit);
        assertEquals("请同时填写保修天数和保修金比例或都不填", toast());
        type(p, R.id.time_deposit, "30");
        // Both warranty fields are filled, but 12 is outside the 5–10 range, so the range message
        // appears.
        type(p, R.id.percent, "12");
        click(p, R.id.btnSubmit);
        assertEquals("请输入5-10之间的数值", toast());

        // a full form without a work type is refused
        type(p, R.id.percent, "");
        // Clearing both warranty fields satisfies the both-or-neither rule, so the refusal at the
        // end comes only from the work type left unpicked.
        type(p, R.id.time_deposit, "");
        type(p, R.id.title, "刷墙");
        click(p, R.id.areaLl);
        pickItems(0, 0, 0);
        pickAddress(p, R.id.address, "江北区人民路5号");
        type(p, R.id.phone, "13912345678");
        type(p, R.id.budget, "500");
        click(p, R.id.btnSubmit);
        assertEquals("请填写完整信息", toast());
    }
}
