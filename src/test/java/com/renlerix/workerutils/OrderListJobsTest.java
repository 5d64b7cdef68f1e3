/*
 * Drives the employer's and the craftsman's order lists end to end. Orders and quotes are made
 * through OrderTestBase's API helpers. MainActivity's Mine tab is then checked for its counters
 * and used to open OrderListActivity or GetOrderListActivity. Each test waits for a first page of
 * 20 rows, scrolls to load more, and checks that page 2 appends only the rest. The craftsman test
 * also cancels a quote, then checks that the reload restarts from page 1 and that Mine's count
 * drops by one.
 */
package com.renlerix.workerutils;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.renlerix.workerutils.bean.OrderBean;
import com.renlerix.workerutils.ui.mine.activity.GetOrderListActivity;
import com.renlerix.workerutils.ui.mine.activity.OrderListActivity;

import org.junit.Test;

import java.util.List;

/** The employer's and the craftsman's order lists, their pages and Mine's counts. */
public class OrderListJobsTest extends OrderTestBase {

    /**
     * A fresh MainActivity on each call, so counters read after new orders or a cancel come from a
     * new screen.
     */
    private MainActivity mine() {
        MainActivity main = launch(MainActivity.class);
        mineTab(main);
        return main;
    }

    @Test
    public void employerListPagesThroughHisOrders() throws Exception {
        newUser();
        // 21 orders is one more than the 20-row first page, so exactly one row can only come
        // through load-more.
        for (int i = 1; i <= 21; i++) publish("需求" + i, 100 + i);
        MainActivity main = mine();
        await(() -> text(main, R.id.count2).equals("21次"));
        assertShown(main, R.id.count1, "21次"); // all still take quotes
        assertShown(main, R.id.count3, "0次");
        click(main, R.id.mine_ll1);
        assertEquals(1, started(OrderListActivity.class).getIntExtra("index", 0));
        click(main, R.id.mine_ll2);
        OrderListActivity orders = launchStarted(OrderListActivity.class);
        TabLayout tabs = orders.findViewById(R.id.activity_order_tab);
        assertEquals(7, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        RecyclerView list = currentList(orders);
        // A bound holder is awaited as well, since rowText reads a laid-out row and the adapter
        // can hold 20 items before layout has run.
        await(() -> rows(list) == 20 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("需求21", rowText(list, 0, R.id.work_name)); // newest first
        assertEquals("等待师傅接单", rowText(list, 0, R.id.status_name));
        assertEquals("已有0位师傅报价", rowText(list, 0, R.id.tv_msg));
        drain(); // the second page-1 load (initData, then onResume's autoRefresh) answers before paging on
        failing("getOrder"); // a failed load-more is asked for again on the next one
        list.scrollBy(0, 100000);
        awaitToast("服务器出错了！");
        failing(null);
        // Scrolling back a little and then down again triggers load-more a second time.
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000); // load more: the second page adds the 21st order once
        await(() -> rows(list) == 21);
        drain();
        assertEquals(21, rows(list));
        // Index 20 is the 21st row; newest-first order puts the oldest order, 需求1, last.
        assertEquals("需求1", ((OrderBean.ListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(20)).getOrderTitle());
    }

    @Test
    public void craftsmanListPagesAndCancelsAQuote() throws Exception {
        newUser();
        int[] ids = new int[23];
        // One craftsman quotes on all 23 orders: 20 arrive on page 1 and 3 on page 2.
        for (int i = 0; i < 23; i++) ids[i] = publish("急修" + (i + 1), 200);
        newCraftsman();
        for (int id : ids) quote(id, 150);
        MainActivity main = mine();
        await(() -> text(main, R.id.count3).equals("23次"));
        click(main, R.id.mine_ll3);
        GetOrderListActivity mine = launchStarted(GetOrderListActivity.class);
        RecyclerView list = currentList(mine);
        await(() -> rows(list) == 20 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("急修23", rowText(list, 0, R.id.work_name));
        assertEquals("等待客户雇佣", rowText(list, 0, R.id.status_name));
        list.scrollToPosition(19); // load more
        await(() -> rows(list) == 23);
        drain();
        assertEquals(23, rows(list));

        list.scrollToPosition(0);
        // Lets layout run after the jump back, so row 0 has a holder for clickChild.
        idle();
        clickChild(list, 0, R.id.cancelOffer);
        confirm("确认取消订单吗？");
        awaitToast("取消成功");
        // the reload after the cancel starts again from page 1, not from page 2
        await(() -> rows(list) == 20 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("急修22", rowText(list, 0, R.id.work_name));
        list.scrollToPosition(19);
        await(() -> rows(list) == 22);
        drain();
        assertEquals(22, rows(list));
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // 22 distinct titles in 22 rows shows that page 2 of the reload repeated nothing from page
        // 1.
        assertEquals(22, shown.stream().map(o -> ((OrderBean.ListBean) o).getOrderTitle()).distinct().count());
        MainActivity again = mine(); // Mine counts the quotes left
        await(() -> text(again, R.id.count3).equals("22次"));
    }
}
