/*
 * Tests the money screens reached from Mine. They cover the first-publish coupon, balance
 * withdrawals and their log, the reward wallet fed by invitees, the golden-bean count and the
 * guard that blocks withdrawal before figures load. Orders are set up through shared helpers such
 * as publish, hired and pay, and the resulting figures are read both from the screens and from
 * api().
 */
package com.renlerix.workerutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renlerix.workerutils.bean.BalanceBean;
import com.renlerix.workerutils.bean.UserDetailBean;
import com.renlerix.workerutils.ui.mine.activity.CouponActivity;
import com.renlerix.workerutils.ui.mine.activity.DepositActivity;
import com.renlerix.workerutils.ui.mine.activity.DepositLogActivity;
import com.renlerix.workerutils.ui.mine.activity.MyBalanceActivity;
import com.renlerix.workerutils.ui.mine.activity.MyGoldenBeanActivity;
import com.renlerix.workerutils.ui.mine.activity.RewardWalletActivity;
import com.renlerix.workerutils.ui.need.activity.GetOrderDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Coupons, balance and withdrawals, reward wallet, golden beans. */
public class WalletJobsTest extends OrderTestBase {

    /** GetOrderDetailActivity as PublishNeedActivity opens it after a first publish (coupon popup). */
    void publishedScreen(int id) {
        // Builds the intent the publish form sends after a first publish: isBoo true, which brings
        // up the coupon popup, and workerId 0.
        launch(GetOrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GetOrderDetailActivity.class)
                .putExtra("id", id).putExtra("isBoo", true).putExtra("workerId", 0));
    }

    /**
     * Types the amount and taps withdraw. The caller reads the outcome from the toast that
     * follows.
     */
    static void withdraw(DepositActivity d, String amount) {
        type(d, R.id.etMoney, amount);
        click(d, R.id.btnDeposit);
    }

    @Test
    public void couponReceivedOnThePublishPopupShowsInMine() throws Exception {
        newUser();
        int id = publish("阳台水龙头更换", 300);
        publishedScreen(id);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您获得10元优惠券1张", text(popup.getWindow().getDecorView(), R.id.tv_desc));
        popup.findViewById(R.id.receive).performClick();
        awaitToast("领取成功");
        // Reopening the same order does not offer the coupon again; it shows the already-received
        // toast instead.
        publishedScreen(id);
        awaitToast("您已领取过优惠券");

        CouponActivity coupons = fromMine(R.id.yhq, CouponActivity.class);
        // CouponActivity holds one fragment per coupon type, told apart by its "type" argument.
        // Type 2 must stay empty, and every other type lists the single new-user coupon.
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            RecyclerView rv = f.getView().findViewById(R.id.couponRv);
            if (f.getArguments().getInt("type") == 2) {
                // drain lets any pending load finish first, so a count of 0 means an empty list
                // and not one still loading.
                drain();
                assertEquals(0, rv.getAdapter().getItemCount());
                continue;
            }
            await(() -> rv.getAdapter().getItemCount() == 1);
            // The amount comes out as a double, so 10 shows as "10.0".
            assertEquals("10.0", rowText(rv, 0, R.id.amount));
            assertEquals("消费满100元可使用", rowText(rv, 0, R.id.userange));
            assertEquals("新人专享券", rowText(rv, 0, R.id.name));
        }
    }

    @Test
    public void balanceWithdrawalIsLoggedAndCancelledBack() throws Exception {
        UserDetailBean craftsman = newCraftsman();
        addCard("宁波银行", "6222000011112222");
        int id = hired(newUser(), craftsman.getMobile());
        pay(id, 1);
        pay(id, 2);
        login(craftsman.getMobile());
        // 800 is the usable balance the craftsman is expected to have after both payments on this
        // order.
        double usable = 800;

        MyBalanceActivity balance = fromMine(R.id.wdye, MyBalanceActivity.class);
        // Concatenating the double gives "800.0", which is the form the screen shows.
        await(() -> text(balance, R.id.kyje1).equals("可用金额：" + usable));
        assertEquals("提现账号：6222000011112222", text(balance, R.id.depositNo));
        click(balance, R.id.goToDeposit);
        DepositActivity deposit = launchStarted(DepositActivity.class);
        await(() -> text(deposit, R.id.rule).equals("提现金额最低10元，1-3个工作日到账。")
                && text(deposit, R.id.cardName).equals("宁波银行 尾号2222"));
        // 801 is over the usable 800, and 5 is under the 10-yuan minimum, so both are refused. 100
        // is accepted and closes the withdraw screen.
        withdraw(deposit, String.valueOf(usable + 1));
        awaitToast("提现金额超出可提现金额");
        withdraw(deposit, "5");
        awaitToast("提现金额不能低于10元");
        withdraw(deposit, "100");
        awaitToast("提现申请已提交");
        assertTrue(deposit.isFinishing());

        click(balance, R.id.logRl);
        DepositLogActivity log = launchStarted(DepositLogActivity.class);
        RecyclerView rows = log.findViewById(R.id.logRv);
        await(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("100元", rowText(rows, 0, R.id.amount));
        assertEquals("审核中", rowText(rows, 0, R.id.status));
        BalanceBean after = ok(api().getAccount());
        // A pending withdrawal of 100 moves money from usable to withdrawn: 800 − 100 = 700 usable
        // and 100 withdrawn.
        assertEquals(usable - 100, after.getUsableMoney(), 0.001);
        assertEquals(100, after.getWithdrawMoney(), 0.001);
        // Cancelling a pending row needs a confirmation. Afterwards the row shows as cancelled,
        // its button is hidden and the usable balance returns to 800.
        clickChild(rows, 0, R.id.btnCancel);
        confirm();
        awaitToast("取消成功");
        await(() -> rowText(rows, 0, R.id.status).equals("已取消"));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.btnCancel).getVisibility());
        assertEquals(usable, ok(api().getAccount()).getUsableMoney(), 0.001);
    }

    @Test
    public void rewardWalletListsInviteesRefreshesAndWithdraws() throws Exception {
        UserDetailBean inviter = newUser();
        addCard("工商银行", "6212000033334444");
        RewardWalletActivity wallet = fromMine(R.id.jlqb, RewardWalletActivity.class);
        RecyclerView users = wallet.findViewById(R.id.recommendRv);
        // With no invitees the total is "0.0元" and the ll section stays hidden.
        await(() -> text(wallet, R.id.invitation).equals("0.0元"));
        assertEquals(View.GONE, wallet.findViewById(R.id.ll).getVisibility());

        // two friends register with the invite code; pull to refresh
        String friend = registered(inviter.getMobile());
        registered(inviter.getMobile());
        ((SmartRefreshLayout) wallet.findViewById(R.id.smart_refresh)).autoRefresh();
        await(() -> text(wallet, R.id.count).equals("2人"));
        assertEquals("10.0元", text(wallet, R.id.invitation));
        // The total uses two decimals ("10.00"), while the invitation amount above uses the
        // double's form ("10.0").
        assertEquals("推荐注册/入驻奖励总额：10.00", text(wallet, R.id.tv_recommended_total));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll).getVisibility());
        assertEquals(friend, rowText(users, 0, R.id.phone));

        click(wallet, R.id.toDeposit);
        Intent to = started(DepositActivity.class);
        // Type 5 in the started intent is the value the reward wallet passes to DepositActivity.
        assertEquals(5, to.getIntExtra("type", 0));
        DepositActivity deposit = launch(DepositActivity.class, to);
        await(() -> text(deposit, R.id.cardName).equals("工商银行 尾号4444"));
        withdraw(deposit, "10");
        awaitToast("提现申请已提交");
        ((SmartRefreshLayout) wallet.findViewById(R.id.smart_refresh)).autoRefresh();
        // After withdrawing 10, the invitation balance drops to 0.0 and the withdrawn figure reads
        // 10.0.
        await(() -> text(wallet, R.id.invitation).equals("0.0元") && text(wallet, R.id.invitationWithdraw).equals("10.0元"));

        click(wallet, R.id.tv_deposit);
        DepositLogActivity log = launchStarted(DepositLogActivity.class);
        RecyclerView rows = log.findViewById(R.id.logRv);
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("10元", rowText(rows, 0, R.id.amount));
    }

    @Test
    public void goldenBeansCountPaidOrders() throws Exception {
        pay(hired(newUser()), 1);
        MyGoldenBeanActivity beans = fromMine(R.id.wdjd, MyGoldenBeanActivity.class);
        // A single payment on one hired order makes the bean count read 10.
        await(() -> text(beans, R.id.tv_goldbean).equals("10"));
    }

    @Test
    public void withdrawalsWaitUntilTheFiguresLoaded() throws Exception {
        newUser();
        // failing("getAccount") makes that call fail, which gives the server-error toast on the
        // balance screen.
        failing("getAccount");
        MyBalanceActivity balance = launch(MyBalanceActivity.class);
        awaitToast("服务器出错了！");
        failing("getReward");
        RewardWalletActivity wallet = launch(RewardWalletActivity.class);
        drain();
        forgetStarted();
        // Neither button may start DepositActivity while its figures are missing, so the started
        // list must stay empty after both clicks.
        click(balance, R.id.goToDeposit); // nothing to withdraw from yet
        click(wallet, R.id.toDeposit);
        assertTrue(startedClasses().isEmpty());
    }
}
