/*
 * Checks the home tab of MainActivity, the city picker, the article center and the nearby-needs
 * map against what the backend reached through api() returns. openHome() waits until every home
 * list, the nearby count and the rolling message have loaded, and each test starts from it.
 * needTitles() asks the backend for the same needs directly, so expected counts and orders come
 * from the data rather than being fixed in the test. column() turns a RecyclerView into a list of
 * texts in row order, so whole columns can be compared with equals or toString().
 */
package com.renlerix.workerutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.bean.HomeTypeBean;
import com.renlerix.workerutils.bean.NeedBean;
import com.renlerix.workerutils.bean.WorkerBean;
import com.renlerix.workerutils.event.CityEvent;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.ui.home.activity.ArticleCenterActivity;
import com.renlerix.workerutils.ui.home.activity.NearWorkerActivity;
import com.renlerix.workerutils.ui.home.activity.WebNewsDetailActivity;
import com.renlerix.workerutils.ui.mine.activity.HelpDetailActivity;
import com.renlerix.workerutils.ui.mine.activity.LoginActivity;
import com.renlerix.workerutils.ui.need.activity.GetOrderDetailActivity;
import com.renlerix.workerutils.ui.need.activity.OfferActivity;
import com.renlerix.workerutils.ui.worker.activity.WorkerDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.onekeyshare.OnekeyShare;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The home tab, the city choice, the articles and the needs nearby. */
public class HomeJobsTest extends AppTestBase {

    // ---- helpers ----

    private static List<String> column(RecyclerView rv, int id) {
        // One entry per row in row order, so a whole column can be compared with a list or its
        // toString() form.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows(rv); i++) {
            texts.add(text(row(rv, i), id));
        }
        return texts;
    }

    /** The needs the stand-in has for a district ("" = all) around App's location, by title. */
    private static List<String> needTitles(String districtId) {
        List<String> titles = new ArrayList<>();
        // The query uses App's current lat and lon; ok() unwraps the answer, and the titles keep
        // the backend's order, which later assertions compare with on-screen row order.
        Map<String, Object> place = map("districtId", districtId, "lat", App.getInstance().getLat(), "lon", App.getInstance().getLon());
        for (NeedBean.ListBean n : ok(api().getNeed(place)).getList()) {
            titles.add(n.getOrderTitle());
        }
        return titles;
    }

    /** MainActivity's first tab, with its lists loaded. */
    private static Fragment openHome(MainActivity main) {
        // The home fragment is looked up by its tag; the await below covers both lists, the news
        // types, the nearby count and the rolling message, so callers can read any of them without
        // waiting again.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("tab0");
        View v = home.getView();
        await(() -> ((RecyclerView) v.findViewById(R.id.articleRv)).getAdapter().getItemCount() > 0
                && ((RecyclerView) v.findViewById(R.id.homeTypeRv)).getAdapter().getItemCount() > 0
                && ((List<?>) field(home, "newsTypes")).size() > 0
                && text(v, R.id.tv_near_count).length() > 0
                && text(v, R.id.verticalRollingView).length() > 0);
        return home;
    }

    // ---- the home tab ----

    @Test
    public void homeTabShowsBannersMessagesTypesAndListsAndRefreshes() throws Exception {
        // The first-enter flag is cleared before the splash screen runs, and launchStarted then
        // builds the MainActivity it started.
        SPUtils.getInstance().put("isFirstEnterApp", false);
        launch(SplashScreenActivity.class);
        MainActivity main = launchStarted(MainActivity.class);
        View v = openHome(main).getView();

        // Each banner keeps its ViewPager as child 0; the adapters are set only once the banners
        // load, hence the await before counting pages.
        ViewPager top = (ViewPager) ((ViewGroup) v.findViewById(R.id.banner_home)).getChildAt(0);
        ViewPager second = (ViewPager) ((ViewGroup) v.findViewById(R.id.banner_home2)).getChildAt(0);
        await(() -> second.getAdapter() != null && top.getAdapter() != null);
        assertEquals(2, top.getAdapter().getCount());
        assertEquals(1, second.getAdapter().getCount());
        assertEquals("欢迎使用工人宝，发布需求免费", text(v, R.id.verticalRollingView));
        assertEquals("[水电, 泥瓦, 木工, 油漆]", column(v.findViewById(R.id.homeTypeRv), R.id.name).toString());
        // Image URLs are gathered in display order: the top banner's images, the second banner's
        // images (read by reflection), then each home type's imgUrl. With pages 2 and 1, that
        // gives three banner images followed by four type images.
        List<Object> art = new ArrayList<>((List<?>) field(v.findViewById(R.id.banner_home), "images"));
        art.addAll((List<?>) field(v.findViewById(R.id.banner_home2), "images"));
        for (Object t : ((BaseQuickAdapter<?, ?>) ((RecyclerView) v.findViewById(R.id.homeTypeRv)).getAdapter()).getData()) {
            art.add(((HomeTypeBean.ListBean) t).getImgUrl());
        }
        String base = main.getString(R.string.base_url) + "img/"; // the stand-in serves its placeholder art
        assertEquals(Arrays.asList(base + "banner1.png", base + "banner2.png", base + "banner3.png",
                base + "type1.png", base + "type2.png", base + "type3.png", base + "type4.png"), art);
        List<String> workers = column(v.findViewById(R.id.workerRv), R.id.name);
        assertTrue(workers.toString(), workers.contains("李建国") && workers.contains("王大明") && workers.contains("张志强"));
        assertEquals("[卫生间防水要做几遍, 水电改造报价明细说明, 本月瓷砖铺贴人工价格参考]",
                column(v.findViewById(R.id.articleRv), R.id.title).toString());
        // The count line and the nearby list come from the same all-district query; the home list
        // shows at most the first three titles, so with five needs it would show titles 0 to 2.
        List<String> needs = needTitles("");
        assertEquals("附近有" + needs.size() + "条需求", text(v, R.id.tv_near_count));
        assertEquals(needs.subList(0, Math.min(3, needs.size())), column(v.findViewById(R.id.nearRv), R.id.content));

        // someone publishes a need nearby; pulling to refresh shows it in the count
        newUser();
        // The new need has its own district and coordinates; the all-district query used by the
        // home count includes it.
        String order = "{\"orderTitle\":\"阳台漏水维修\",\"site\":\"海曙区药行街1号\",\"phone\":\"13900000000\","
                + "\"budget\":200,\"districtId\":\"330203\",\"type\":12,\"lat\":29.8877,\"lon\":121.5237}";
        ok(api().addOrder(json(order)));
        ((SwipeRefreshLayout.OnRefreshListener) field(v.findViewById(R.id.refresh), "mListener")).onRefresh();
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called in place of a swipe; the nearby count must then grow by exactly one.
        await(() -> text(v, R.id.tv_near_count).equals("附近有" + (needs.size() + 1) + "条需求"));
        List<String> after = needTitles("");
        assertTrue(after.contains("阳台漏水维修"));
        // After the refresh the home list again shows the first three titles of the fresh backend
        // order.
        assertEquals(after.subList(0, 3), column(v.findViewById(R.id.nearRv), R.id.content));
    }

    @Test
    public void homeClicksOpenTheirScreens() throws Exception {
        // No user is logged in during this test, which the login and article checks below depend
        // on.
        MainActivity main = launch(MainActivity.class);
        Fragment home = openHome(main);
        View v = home.getView();
        await(() -> ((RecyclerView) v.findViewById(R.id.workerRv)).getAdapter().getItemCount() > 0
                && ((RecyclerView) v.findViewById(R.id.nearRv)).getAdapter().getItemCount() > 0);

        View banner = v.findViewById(R.id.banner_home);
        // Banner image views only exist once the images are loaded, so the test waits on the
        // private imageViews list before clicking its first entry.
        await(() -> !((List<?>) field(banner, "imageViews")).isEmpty());
        ((View) ((List<?>) field(banner, "imageViews")).get(0)).performClick(); // the first banner links to an article
        assertEquals(RetrofitManager.HTML_URL + "1", started(HelpDetailActivity.class).getStringExtra("url"));
        // The three article entries pass their article type as the id extra: tv_more sends 0,
        // tv_zppx 1 and tv_jgdt 2.
        click(v, R.id.tv_more);
        assertEquals(0, started(ArticleCenterActivity.class).getIntExtra("id", 0));
        click(v, R.id.tv_zppx);
        assertEquals(1, started(ArticleCenterActivity.class).getIntExtra("id", 0));
        click(v, R.id.tv_jgdt);
        assertEquals(2, started(ArticleCenterActivity.class).getIntExtra("id", 0));
        click(v, R.id.nearLl);
        started(NearWorkerActivity.class);
        click(v, R.id.tv_found_more);
        started(NearWorkerActivity.class);
        click(v, R.id.tv_gjrz);
        started(LoginActivity.class);
        click(v, R.id.tv_shzs);
        // This entry starts no screen and only shows a toast.
        assertEquals("暂未开放此功能", toast());

        RecyclerView workers = v.findViewById(R.id.workerRv);
        // The expected id is read from the adapter's first data item, so the click on row 0 is
        // matched against whatever the backend returned first.
        int workerId = ((WorkerBean.ListBean) ((BaseQuickAdapter<?, ?>) workers.getAdapter()).getData().get(0)).getId();
        row(workers, 0).performClick();
        assertEquals(workerId, started(WorkerDetailActivity.class).getIntExtra("id", 0));
        RecyclerView needs = v.findViewById(R.id.nearRv);
        int needId = ((NeedBean.ListBean) ((BaseQuickAdapter<?, ?>) needs.getAdapter()).getData().get(0)).getId();
        row(needs, 0).performClick();
        assertEquals(needId, started(GetOrderDetailActivity.class).getIntExtra("id", 0));
        // The offer button inside the same row opens OfferActivity with the same need id that the
        // row click sent to the detail screen.
        row(needs, 0).findViewById(R.id.btnOffer).performClick();
        assertEquals(needId, started(OfferActivity.class).getIntExtra("id", 0));
        row(v.findViewById(R.id.articleRv), 0).performClick();
        Intent article = started(WebNewsDetailActivity.class);
        // With nobody logged in, the inviteCode parameter has nothing after it; the article-center
        // test logs in first and expects the mobile number there.
        assertEquals(RetrofitManager.HTML_URL + "5&inviteCode=", article.getStringExtra("url"));
        assertEquals("卫生间防水要做几遍", article.getStringExtra("title"));

        // 搜索师傅 opens the find-worker tab; with no session its first answer sends the user to log in and back home
        click(v, R.id.tv_search);
        started(LoginActivity.class);
        // Even though login is required, the find-worker fragment has been created under tag tab1,
        // and the home fragment is shown again afterwards.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("tab1"));
        await(() -> !home.isHidden());
    }

    // ---- the city ----

    @Test
    public void chosenCityDrivesHomeAndNearbyNeeds() throws Exception {
        newUser(); // the find-worker tab wants a session
        MainActivity main = launch(MainActivity.class);
        View v = openHome(main).getView();
        click(v, R.id.address);
        pickItems(0, 0, 1); // 浙江省 宁波市 江北区
        assertEquals("江北区", text(v, R.id.address));
        // The choice is kept in SPUtils under selectCityId and posted as a sticky CityEvent, which
        // EventBus still delivers to subscribers that register later.
        assertEquals("330205", SPUtils.getInstance().getString("selectCityId"));
        assertNotNull(EventBus.getDefault().getStickyEvent(CityEvent.class));

        // One need is expected inside district 330205 and another outside it, which shows that the
        // district filter is applied.
        List<String> needs = needTitles("330205");
        assertTrue(needs.contains("客厅地砖铺贴40平") && !needs.contains("卫生间水管漏水维修"));
        await(() -> text(v, R.id.tv_near_count).equals("附近有" + needs.size() + "条需求"));
        assertEquals(needs.subList(0, Math.min(3, needs.size())), column(v.findViewById(R.id.nearRv), R.id.content));
        List<String> workers = column(v.findViewById(R.id.workerRv), R.id.name);
        assertTrue(workers.toString(), workers.contains("王大明") && !workers.contains("李建国"));

        main.setCurrent(1); // the find-worker tab asks for the chosen district too
        idle();
        // The find-worker tab's list should show the same district filter as the home worker list.
        RecyclerView found = main.getSupportFragmentManager().findFragmentByTag("tab1").getView().findViewById(R.id.workerRv);
        await(() -> found.getAdapter().getItemCount() > 0);
        List<String> names = column(found, R.id.name);
        assertTrue(names.toString(), names.contains("王大明") && !names.contains("李建国"));

        click(v, R.id.nearLl);
        Activity near = launchStarted(NearWorkerActivity.class);
        RecyclerView list = near.findViewById(R.id.needRv);
        // Unlike the home tab's first three, the nearby screen lists every need of the chosen
        // district, in backend order.
        await(() -> list.getAdapter().getItemCount() == needs.size());
        assertEquals(needs, column(list, R.id.content));
    }

    // ---- the articles ----

    @Test
    public void articleCenterListsTypesLoadsToTheEndAndOpensAnArticle() throws Exception {
        MainActivity main = launch(MainActivity.class);
        View home = openHome(main).getView();
        // The session starts after home has loaded but before the article opens, so the article
        // URL carries this user's mobile as inviteCode.
        String mobile = newUser().getMobile();
        home.findViewById(R.id.tv_jgdt).performClick();
        ArticleCenterActivity center = launchStarted(ArticleCenterActivity.class);
        TabLayout tabs = center.findViewById(R.id.tablayout);
        ViewPager pager = center.findViewById(R.id.viewpager);
        // Four type tabs are expected, and opening through tv_jgdt (type 2) preselects page 2.
        await(() -> tabs.getTabCount() == 4);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("价格动态", tabs.getTabAt(2).getText().toString());
        assertEquals(2, pager.getCurrentItem());

        Map<Integer, Fragment> pages = new HashMap<>();
        // Page fragments and their lists load asynchronously, so each poll collects every fragment
        // with a filled list, keyed by its type argument, until types 0 and 2 are both present.
        await(() -> {
            for (Fragment f : center.getSupportFragmentManager().getFragments()) {
                RecyclerView rv = f.getView() == null ? null : f.getView().findViewById(R.id.articleRv);
                if (rv != null && rv.getAdapter().getItemCount() > 0) pages.put(f.getArguments().getInt("type"), f);
            }
            return pages.containsKey(0) && pages.containsKey(2);
        });
        assertEquals("[水电改造报价明细说明, 本月瓷砖铺贴人工价格参考]",
                column(pages.get(2).getView().findViewById(R.id.articleRv), R.id.title).toString());
        RecyclerView all = pages.get(0).getView().findViewById(R.id.articleRv);
        // Type 0 lists all five articles, type 2 only its two.
        assertEquals(5, column(all, R.id.title).size());
        // the last row asked for page 2, which is empty: load-more ends, the list stays
        await(() -> (Integer) field(pages.get(0), "page") == 2);
        drain();
        assertEquals(5, all.getAdapter().getItemCount());

        row(all, 1).performClick();
        Intent intent = started(WebNewsDetailActivity.class);
        // Row 1 of the all-types list is article 4, and the logged-in user's mobile fills
        // inviteCode.
        String url = RetrofitManager.HTML_URL + "4&inviteCode=" + mobile;
        assertEquals(url, intent.getStringExtra("url"));
        WebNewsDetailActivity page = launch(WebNewsDetailActivity.class, intent);
        assertEquals("水电改造报价明细说明", text(page.findViewById(R.id.include), R.id.toolbar_title));
        // Robolectric's WebView shadow only records the URL it was asked to load, so the page
        // content is fetched separately with OkHttp from that same URL.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(html, html.contains("水电改造报价明细说明") && html.contains("按米计价，材料另算。"));

        // Share opens a chooser; picking item 0 runs OnekeyShare, whose last share params hold the
        // title and URL it was given.
        page.findViewById(R.id.share).performClick();
        pickItems(0);
        assertEquals("水电改造报价明细说明", OnekeyShare.getLastShareParams().getTitle());
        assertEquals(url, OnekeyShare.getLastShareParams().getUrl());
    }

    // ---- the needs nearby ----

    @Test
    public void nearbyNeedsShowOnMapAndListAndNarrowByMarker() throws Exception {
        MainActivity main = launch(MainActivity.class);
        openHome(main).getView().findViewById(R.id.nearLl).performClick();
        NearWorkerActivity near = launchStarted(NearWorkerActivity.class);
        RecyclerView list = near.findViewById(R.id.needRv);
        AMap map = ((MapView) near.findViewById(R.id.map)).getMap();
        List<String> all = needTitles("");
        // Both the list and the markers must reach the full need count, one marker per need,
        // before anything is compared.
        await(() -> list.getAdapter().getItemCount() == all.size() && map.getMapScreenMarkers().size() == all.size());
        assertEquals(all, column(list, R.id.content));

        // a marker narrows the list to the needs at its place; 查看全部需求 shows all again
        Marker marker = map.getMapScreenMarkers().get(0);
        // Clicking a marker narrows the adapter data to the needs whose lat and lon match the
        // marker position within 0.000001: at least one need, but fewer than all.
        map.clickMarker(marker);
        idle();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(adapter.getData().size() > 0 && adapter.getData().size() < all.size());
        for (Object o : adapter.getData()) {
            assertEquals(marker.getPosition().latitude, ((NeedBean.ListBean) o).getLat(), 0.000001);
            assertEquals(marker.getPosition().longitude, ((NeedBean.ListBean) o).getLon(), 0.000001);
        }
        // The narrowed list adds one footer holding backAll, at adapter position data.size(), just
        // after the data rows.
        assertEquals(1, adapter.getFooterLayoutCount());
        click(row(list, adapter.getData().size()), R.id.backAll);
        assertEquals(all, column(list, R.id.content));
        // Showing all the needs again removes that footer.
        assertEquals(0, adapter.getFooterLayoutCount());

        // Row clicks are checked on the full list, so row 0 is again the backend's first need.
        int id = ((NeedBean.ListBean) adapter.getData().get(0)).getId();
        row(list, 0).performClick();
        assertEquals(id, started(GetOrderDetailActivity.class).getIntExtra("id", 0));
        row(list, 0).findViewById(R.id.btnOffer).performClick();
        assertEquals(id, started(OfferActivity.class).getIntExtra("id", 0));
    }
}
