/*
 * Tests the find-craftsman tab of MainActivity (fragment tag "tab1"), the worker detail screen and
 * inviting a worker to quote. listed() turns the laid-out rows into
 * "name|type|distance|rank|count|" strings, and column() and sorted() check the order of one
 * field. choose() and pickType() drive the tab's popups and wait until the list changes. Other
 * tests cover pickers while work types are missing, the login redirect and, via helpers, a
 * craftsman who is approved and rated before the detail checks.
 */
package com.renlerix.workerutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.bean.UserDetailBean;
import com.renlerix.workerutils.ui.home.activity.AddWorkerInfoActivity;
import com.renlerix.workerutils.ui.mine.activity.LoginActivity;
import com.renlerix.workerutils.ui.need.activity.PublishNeedActivity;
import com.renlerix.workerutils.ui.worker.activity.WorkerDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/** Finding craftsmen (WorkerFragment), their details and inviting one to quote. */
public class WorkerJobsTest extends OrderTestBase {

    /** The "找师傅" tab of a new MainActivity, once its list has rows. */
    private static RecyclerView workerTab(MainActivity main) throws Exception {
        // Switching tabs creates the fragment tagged "tab1"; the wait for rows makes every caller
        // start from a loaded list.
        click(main, R.id.tab_worker);
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        RecyclerView rv = tab.findViewById(R.id.workerRv);
        await(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /** The rows as the list shows them: each row's texts of the given view ids, joined by '|'. */
    private static List<String> listed(RecyclerView rv, int height) {
        // Only children the RecyclerView has laid out are read, so the height caps how many rows
        // come back. A row reads as, for example, "name|type|1.2km|4.5分|成交3单|".
        laidOut(rv, height);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            StringBuilder b = new StringBuilder();
            for (int id : new int[]{R.id.name, R.id.typeName, R.id.distance, R.id.rank, R.id.count}) {
                b.append(text(row, id)).append('|');
            }
            rows.add(b.toString());
        }
        return rows;
    }

    private static ViewPager pager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        // Searches depth first and returns the first ViewPager found, or null when the tree has
        // none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager p = pager(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    private static List<String> listed(RecyclerView rv) {
        // 6000 pixels is tall enough to lay out every row the tab has loaded.
        return listed(rv, 6000);
    }

    /** The numbers of one column (0 name .. 4 count) of the rows. */
    private static List<Double> column(List<String> rows, int col) {
        List<Double> list = new ArrayList<>();
        // Takes field col of the row and strips everything except digits and dots, so "1.2km"
        // becomes 1.2 and "成交3单" becomes 3.
        for (String r : rows) list.add(Double.parseDouble(r.split("\\|")[col].replaceAll("[^0-9.]", "")));
        return list;
    }

    /**
     * Compares the list with a sorted copy, so equal neighbours pass. For example, 4.0, 4.0, 3.5
     * with desc true sorts to 3.5, 4.0, 4.0, reverses and matches.
     */
    private static boolean sorted(List<Double> values, boolean desc) {
        List<Double> s = new ArrayList<>(values);
        Collections.sort(s);
        if (desc) Collections.reverse(s);
        return s.equals(values);
    }

    /** Picks an item of a popup of the tab (distance or sort) and waits until the list answers. */
    private static List<String> choose(MainActivity main, RecyclerView rv, int button, int item,
                                       Predicate<List<String>> answered) throws Exception {
        click(main.getSupportFragmentManager().findFragmentByTag("tab1").getView(), button);
        // Clicks the item in the latest popup window the application showed, which is the one the
        // button just opened.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        // The list reloads asynchronously, so this waits for the caller's predicate and then reads
        // the rows again.
        await(() -> answered.test(listed(rv)));
        return listed(rv);
    }

    /** Picks a work type in the tab's picker (level 1, level 2) and waits until the list answers. */
    private static List<String> pickType(MainActivity main, RecyclerView rv, int o1, int o2,
                                         Predicate<List<String>> answered) throws Exception {
        click(main.getSupportFragmentManager().findFragmentByTag("tab1").getView(), R.id.rb_type);
        pickItems(o1, o2);
        await(() -> answered.test(listed(rv)));
        return listed(rv);
    }

    @Test
    public void findCraftsmenFiltersSortsAndPagesToTheEnd() throws Exception {
        newUser();
        MainActivity main = launch(MainActivity.class);
        RecyclerView rv = workerTab(main);
        List<String> byRank = listed(rv);
        assertTrue(byRank.size() >= 3);
        // With no choice made, the tab lists rows by rank, highest first.
        assertTrue(sorted(column(byRank, 3), true));

        // Each predicate waits until the rows differ from the previous order, so the sort check
        // runs on the reloaded list.
        List<String> byDistance = choose(main, rv, R.id.rb_time, R.id.rb33, r -> !r.equals(byRank));
        assertTrue(sorted(column(byDistance, 2), false));
        List<String> byDeals = choose(main, rv, R.id.rb_time, R.id.rb32, r -> !r.equals(byDistance));
        assertTrue(sorted(column(byDeals, 4), true));
        assertEquals("成交量", text(main, R.id.rb_time));

        // 水电工 / 水电安装: only that work type; 全部工种 brings all back
        List<String> typed = pickType(main, rv, 1, 0, r -> r.size() < byDeals.size());
        for (String r : typed) assertTrue(r, r.contains("|水电安装|"));
        assertEquals("水电安装", text(main, R.id.rb_type));
        // Picking 0, 0 selects all types and has to bring back exactly the rows sorted by deals.
        pickType(main, rv, 0, 0, r -> r.equals(byDeals));

        List<String> near = choose(main, rv, R.id.rb_distance, R.id.rb11, r -> r.size() < byDeals.size());
        assertTrue(near.size() > 0);
        // Every remaining distance must be at most 3, the limit named on the button.
        for (double km : column(near, 2)) assertTrue(km <= 3);
        assertEquals("3km以内", text(main, R.id.rb_distance));
        List<String> all = choose(main, rv, R.id.rb_distance, R.id.rb14, r -> r.equals(byDeals));

        // scrolling to the end of a short screen asks for page 2, which is empty
        listed(rv, 300);
        rv.scrollBy(0, 100000);
        awaitToast("已加载全部");
        assertEquals(all, listed(rv));
    }

    @Test
    public void workTypePickersWaitForTheWorkTypes() throws Exception {
        newUser();
        // An empty list puts the app in the state it has before work types load.
        App.getInstance().setList(new ArrayList<>()); // as the app starts
        AddWorkerInfoActivity form = launch(AddWorkerInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddWorkerInfoActivity.class).putExtra("item", new UserDetailBean()));
        // Tapping the picker while the list is empty must not throw.
        click(form, R.id.workType); // the app's list is not loaded yet
        failing("getWorkType");
        MainActivity main = launch(MainActivity.class);
        workerTab(main);
        // The tab's type button is tapped while getWorkType fails, and again must not throw.
        click(main.getSupportFragmentManager().findFragmentByTag("tab1").getView(), R.id.rb_type);
        failing(null);
        // With failing cleared, a new MainActivity loads the work types, and the form's picker
        // then works.
        launch(MainActivity.class);
        await(() -> !App.getInstance().getList().isEmpty());
        click(form, R.id.workType);
        pickItems(0, 1);
        assertEquals("水电维修", text(form, R.id.workType));
    }

    @Test
    public void workerTabWithoutSessionOpensLoginAndReturnsHome() throws Exception {
        MainActivity main = launch(MainActivity.class);
        forgetStarted();
        click(main, R.id.tab_worker);
        started(LoginActivity.class);
        assertEquals(R.id.tab_home, ((RadioGroup) main.findViewById(R.id.tabs)).getCheckedRadioButtonId());
        // The tab click opens login and leaves home checked, with tab1 hidden.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab1").isHidden());
    }

    /** A new approved craftsman (applied through addWorker, approved by the stand-in's staff) with one work photo. */
    private static String craftsman(String name) {
        String mobile = newUser().getMobile();
        applied(name, upload());
        // The mobile number is returned for later calls such as ratedJob and review.
        review(mobile, 0);
        return mobile;
    }

    /** A new employer's order with this craftsman, taken through quote, hire, prepay, finish, settle and a 4-star rating. */
    private static void ratedJob(String craftsman, String comment) {
        int order = settled(newUser(), craftsman);
        // Rates the settled order 4.0, passing the userIds read from its order detail.
        ok(api().addComment(json(map("rank", 4.0f, "label", "", "comment", comment, "commentImgList", new ArrayList<>(),
                "orderId", order, "userIds", ok(api().getOrderDetail(order)).getUserIds()))));
    }

    @Test
    public void craftsmanDetailsShowProfilePhotosAndEmployersComments() throws Exception {
        // The nanoTime suffix makes the name unlikely to match another craftsman already listed.
        String name = "赵" + System.nanoTime() % 10000;
        String worker = craftsman(name);
        try {
            ratedJob(worker, "墙面刷得很平整");

            MainActivity main = launch(MainActivity.class);
            RecyclerView rv = workerTab(main);
            List<String> list = listed(rv);
            int row = -1;
            // The loop keeps the last row whose name field equals the name exactly.
            for (int i = 0; i < list.size(); i++) if (list.get(i).startsWith(name + "|")) row = i;
            assertTrue(list.toString(), row >= 0);
            assertTrue(list.get(row), list.get(row).contains("|墙面刷漆|") && list.get(row).contains("4.0分") && list.get(row).contains("成交1单"));
            forgetStarted();
            rv.getChildAt(row).performClick();
            WorkerDetailActivity detail = launchStarted(WorkerDetailActivity.class);
            await(() -> ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter() != null);
            // idle lets the pager build its pages, so the profile and evaluation views can be
            // found by id.
            idle();
            assertEquals(name, text(detail, R.id.name));
            assertEquals("墙面刷漆", text(detail, R.id.typeName));
            assertEquals("4.0分", text(detail, R.id.rank));
            // profile tab: filled rows, empty ones hidden
            assertEquals("墙面刷漆", text(detail, R.id.direct));
            assertEquals("高中", text(detail, R.id.education));
            assertEquals("未知", text(detail, R.id.gender));
            assertEquals("五年油漆工", text(detail, R.id.experience));
            assertEquals("干净利落", text(detail, R.id.slogan));
            // Profile rows with nothing to show are GONE.
            assertEquals(View.GONE, detail.findViewById(R.id.llfyxm).getVisibility());
            assertEquals(View.GONE, detail.findViewById(R.id.llpxjl).getVisibility());
            RecyclerView photos = detail.findViewById(R.id.imgRv);
            assertEquals(1, photos.getAdapter().getItemCount());
            // Tapping the only photo opens a viewer dialog whose pager holds one page.
            laidOut(photos, 1000).getChildAt(0).performClick();
            idle();
            Dialog viewer = ShadowDialog.getLatestDialog();
            assertTrue(viewer.isShowing());
            assertEquals(1, pager(viewer.getWindow().getDecorView()).getAdapter().getCount());
            viewer.dismiss();

            // evaluations tab: the score and the comment the employer left
            assertEquals("4.0分", text(detail, R.id.tvRank));
            RecyclerView comments = detail.findViewById(R.id.evaluateRv);
            await(() -> comments.getAdapter().getItemCount() == 1);
            assertEquals("墙面刷得很平整", text(laidOut(comments, 1000).getChildAt(0), R.id.content));
        } finally {
            // Runs in finally so review(worker, 3) still happens when an assertion above fails.
            review(worker, 3);
        }
    }

    @Test
    public void inviteToQuoteRecordsTheInvitationOnce() throws Exception {
        newUser();
        String title = "卫生间水管改造" + System.nanoTime() % 1000;
        publish(title, 800);
        WorkerDetailActivity detail = launch(WorkerDetailActivity.class, 1);
        // The same order is offered both times: the first tap records the invitation, and the
        // second is refused as already invited.
        for (int round = 0; round < 2; round++) {
            click(detail, R.id.btnInvite);
            RecyclerView orders = ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.offerRv);
            await(() -> orders.getAdapter().getItemCount() == 1);
            assertEquals(title, text(laidOut(orders, 1000).getChildAt(0), R.id.title));
            orders.getChildAt(0).performClick();
            awaitToast(round == 0 ? "邀请成功" : "已邀请过该师傅");
        }
    }

    @Test
    public void inviteWithoutOpenOrderOffersPublishingOne() throws Exception {
        // Without a session, the invite button opens login.
        WorkerDetailActivity detail = launch(WorkerDetailActivity.class, 2);
        click(detail, R.id.btnInvite);
        started(LoginActivity.class);

        newUser();
        click(detail, R.id.btnInvite);
        // A logged-in user with no open order gets a dialog offering to publish, and confirming it
        // starts PublishNeedActivity.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        confirm("现在去发布订单吗？");
        started(PublishNeedActivity.class);
    }
}
