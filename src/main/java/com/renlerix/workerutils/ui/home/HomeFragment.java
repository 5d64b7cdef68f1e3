/*
 * Drives the home tab. On first load and on pull-to-refresh it fires separate requests for home
 * content (workers, articles, nearby needs and their count), the category grid, two banners and
 * the rolling news, and fills each adapter as its reply arrives. Each request is bound to the
 * fragment lifecycle, so late replies after teardown are dropped. Row taps open detail, offer or
 * web pages with the tapped item's id. The city picker stores the chosen area id under
 * "selectCityId", which every later loadHome sends, and posts a sticky CityEvent.
 */
package com.renlerix.workerutils.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlerix.workerutils.MainActivity;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.base.BaseFragment;
import com.renlerix.workerutils.bean.ArticleBean;
import com.renlerix.workerutils.bean.BannerDetailBean;
import com.renlerix.workerutils.bean.HomeData;
import com.renlerix.workerutils.bean.HomeTypeBean;
import com.renlerix.workerutils.bean.NeedBean;
import com.renlerix.workerutils.bean.NewsTypeBean;
import com.renlerix.workerutils.bean.WorkerBean;
import com.renlerix.workerutils.event.CityEvent;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.home.activity.ArticleCenterActivity;
import com.renlerix.workerutils.ui.home.activity.NearWorkerActivity;
import com.renlerix.workerutils.ui.home.activity.WebNewsDetailActivity;
import com.renlerix.workerutils.ui.home.adapter.ArticleAdapter;
import com.renlerix.workerutils.ui.home.adapter.HomeTypeAdapter;
import com.renlerix.workerutils.ui.home.adapter.HomeWorkerAdapter;
import com.renlerix.workerutils.ui.mine.MineFragment;
import com.renlerix.workerutils.ui.mine.activity.HelpDetailActivity;
import com.renlerix.workerutils.ui.mine.activity.LoginActivity;
import com.renlerix.workerutils.ui.need.activity.GetOrderDetailActivity;
import com.renlerix.workerutils.ui.need.activity.OfferActivity;
import com.renlerix.workerutils.ui.need.adapter.NeedAdapter;
import com.renlerix.workerutils.ui.worker.activity.WorkerDetailActivity;
import com.renlerix.workerutils.utils.GlideImageLoader;
import com.renlerix.workerutils.utils.ShowToastUtils;
import com.renlerix.workerutils.utils.TopNewUtils;
import com.xiaosu.view.text.VerticalRollingTextView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.banner_home2)
    Banner bannerHome2;
    @BindView(R.id.workerRv)
    RecyclerView workerRv;
    @BindView(R.id.articleRv)
    RecyclerView articleRv;
    @BindView(R.id.bulletin)
    TextView bulletin;
    @BindView(R.id.nearRv)
    RecyclerView nearRv;
    @BindView(R.id.tv_near_count)
    TextView tvNearCount;
    @BindView(R.id.homeTypeRv)
    RecyclerView homeTypeRv;
    @BindView(R.id.verticalRollingView)
    VerticalRollingTextView verticalRollingView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * The four adapters start empty and are replaced wholesale with setNewData on each load, so
     * click positions always index the latest response.
     */
    HomeWorkerAdapter workerAdapter;
    ArticleAdapter articleAdapter;
    NeedAdapter needAdapter;
    HomeTypeAdapter homeTypeAdapter;
    /**
     * Items behind each banner's images, kept in the same order so that a banner click position is
     * an index into this list; replaced on every successful banner load.
     */
    List<BannerDetailBean.ListBean> bannerList1 = new ArrayList<>();
    List<BannerDetailBean.ListBean> bannerList2 = new ArrayList<>();
    /**
     * Empty until getNewsType succeeds, so the category shortcuts fall back to id 0 if tapped
     * before then.
     */
    List<NewsTypeBean> newsTypes = new ArrayList<>();
    /**
     * Built on first use and then reused, so city.json is read and parsed only once per fragment
     * instance.
     */
    AddressPicker picker;

    //banner 图片用 Glide 加载
    private final ImageLoader bannerLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The cast holds because loadBanner feeds the banners lists of image URL strings.
            GlideImageLoader.loadImageAndDefault(context, (String) path, imageView);
        }
    };

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        workerAdapter = new HomeWorkerAdapter(null);
        workerRv.setAdapter(workerAdapter);
        workerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, WorkerDetailActivity.class);
                // position indexes the adapter's current data, so the worker id sent comes from
                // the same list the user sees.
                intent.putExtra("id", ((WorkerBean.ListBean) adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });

        homeTypeAdapter = new HomeTypeAdapter(null);
        homeTypeRv.setAdapter(homeTypeAdapter);

        needAdapter = new NeedAdapter(null);
        nearRv.setAdapter(needAdapter);
        needAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the offer button reacts; taps on other child views of the row are ignored
                // here.
                if (view.getId() == R.id.btnOffer) {
                    //报价
                    Intent intent = new Intent(mContext, OfferActivity.class);
                    intent.putExtra("id", ((NeedBean.ListBean) adapter.getData().get(position)).getId());
                    startActivity(intent);
                }
            }
        });
        needAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap elsewhere on the row opens the order detail with the same need id.
                Intent intent = new Intent(mContext, GetOrderDetailActivity.class);
                intent.putExtra("id", ((NeedBean.ListBean) adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });

        articleAdapter = new ArticleAdapter(null);
        articleRv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //与文章列表相同的参数，登录后带上邀请人手机号
                ArticleBean.ListBean item = (ArticleBean.ListBean) adapter.getData().get(position);
                // mobile stays empty when logged out or when no user is cached, so the URL then
                // still carries inviteCode with no value; for example, article 12 with a logged-in
                // user becomes HTML_URL + "12&inviteCode=" followed by that user's mobile.
                String mobile = "";
                if (!StringUtils.isEmpty(App.getInstance().getTOKEN()) && App.getInstance().getMyUser() != null) {
                    mobile = App.getInstance().getMyUser().getMobile();
                }
                Intent intent = new Intent(mContext, WebNewsDetailActivity.class);
                intent.putExtra("url", RetrofitManager.HTML_URL + item.getId() + "&inviteCode=" + mobile);
                intent.putExtra("id", item.getId());
                intent.putExtra("mobile", mobile);
                intent.putExtra("content", "我已加入工人宝服务平台，赶紧来加入吧");
                intent.putExtra("title", item.getTheme());
                intent.putExtra("icon", item.getImgUrl());
                startActivity(intent);
            }
        });

        // Each lambda reads its list field at click time, so after a reload it resolves positions
        // against the new list, not the one present when the listener was set.
        bannerHome.setImageLoader(bannerLoader).setOnBannerListener(position -> openBanner(bannerList1, position));
        bannerHome2.setImageLoader(bannerLoader).setOnBannerListener(position -> openBanner(bannerList2, position));

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns only loadAll, so the news categories loaded in initData
                // are not fetched again.
                loadAll();
            }
        });
    }

    @Override
    protected void initData() {
        loadAll();
        //资讯分类，招聘培训、价格动态入口用
        RetrofitManager.build().getNewsType()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<List<NewsTypeBean>>() {
                    @Override
                    public void onHandleSuccess(BaseData<List<NewsTypeBean>> t) throws Exception {
                        // A null data keeps the earlier list, which leaves newsTypeId on its
                        // fallback.
                        if (t.getData() != null) {
                            newsTypes = t.getData();
                        }
                    }
                });
    }

    //重新加载首页所有内容
    private void loadAll() {
        // The requests run independently and finish in any order. Only loadHome's callbacks stop
        // the refresh spinner, so it disappears once home content arrives even if the banners are
        // still loading.
        loadHome();
        RetrofitManager.build().getHomeType()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<HomeTypeBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<HomeTypeBean> t) throws Exception {
                        homeTypeAdapter.setNewData(t.getData().getList());
                    }
                });
        loadBanner(1);
        loadBanner(2);
        // The rolling news view is handed to TopNewUtils again on every reload.
        TopNewUtils.getInstance().initTopNews(getContext(), verticalRollingView);
    }

    private void loadHome() {
        Map<String, Object> map = new HashMap<>();
        // Coordinates are read from App on each call, so a refresh picks up the latest location.
        map.put("lat", App.getInstance().getLat());
        map.put("lon", App.getInstance().getLon());
        String cityId = SPUtils.getInstance().getString("selectCityId", "");
        // districtId is sent only after a city has been picked; once a pick stores an area id,
        // every later call adds it, and before any pick the server gets only lat and lon.
        if (!StringUtils.isEmpty(cityId)) {
            map.put("districtId", cityId);
        }
        RetrofitManager.build().getHome(map)
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<HomeData>() {
                    @Override
                    public void onHandleSuccess(BaseData<HomeData> t) throws Exception {
                        // Both success and error clear the spinner, so a failed refresh does not
                        // leave it turning.
                        refresh.setRefreshing(false);
                        HomeData data = t.getData();
                        workerAdapter.setNewData(data.getWorkerList());
                        articleAdapter.setNewData(data.getArticleList());
                        needAdapter.setNewData(data.getNeedList());
                        // For example, a nearCount of 4 shows "附近有4条需求".
                        tvNearCount.setText("附近有" + data.getNearCount() + "条需求");
                    }

                    @Override
                    public void onHandleError(String msg) {
                        refresh.setRefreshing(false);
                        // The spinner is stopped before the message goes to BaseObserver's own
                        // handling.
                        super.onHandleError(msg);
                    }
                });
    }

    //type 1 顶部 banner，type 2 中间 banner
    private void loadBanner(final int type) {
        Map<String, Object> map = new HashMap<>();
        // type is sent to the server and, being final, is also captured by the callback to choose
        // which banner and list to update.
        map.put("type", type);
        RetrofitManager.build().getBannerDetail(map)
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<BannerDetailBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<BannerDetailBean> t) throws Exception {
                        // A null list becomes an empty one, so the field stays non-null for
                        // openBanner and the banner receives zero images.
                        List<BannerDetailBean.ListBean> list = t.getData().getList() == null
                                ? new ArrayList<BannerDetailBean.ListBean>() : t.getData().getList();
                        // Images are built in list order, so banner position n shows list item n;
                        // for example, three items give three URLs, and a tap on position 1 opens
                        // item 1's link.
                        List<String> images = new ArrayList<>();
                        for (BannerDetailBean.ListBean bean : list) {
                            images.add(bean.getImgUrl());
                        }
                        // Any type other than 1 updates the second banner.
                        if (type == 1) {
                            bannerList1 = list;
                            bannerHome.setImages(images).start();
                        } else {
                            bannerList2 = list;
                            bannerHome2.setImages(images).start();
                        }
                    }
                });
    }

    //有链接的 banner 打开网页
    private void openBanner(List<BannerDetailBean.ListBean> list, int position) {
        // Skips positions the current list does not hold, such as position 2 in a two-item list,
        // and items without a URL, which open nothing.
        if (position >= list.size() || StringUtils.isEmpty(list.get(position).getUrl())) {
            return;
        }
        Intent intent = new Intent(mContext, HelpDetailActivity.class);
        intent.putExtra("url", list.get(position).getUrl());
        intent.putExtra("title", list.get(position).getTitle());
        startActivity(intent);
    }

    @OnClick({R.id.address, R.id.tv_search, R.id.tv_more, R.id.nearLl, R.id.tv_shzs, R.id.tv_gjrz, R.id.tv_zppx, R.id.tv_jgdt, R.id.tv_jxsc, R.id.tv_found_more})
    public void onViewClicked2(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.address:
                showCityPicker();
                break;
            case R.id.tv_search:
                ((MainActivity) getActivity()).setCurrent(1);
                break;
            case R.id.tv_more:
                ActivityUtils.startActivity(ArticleCenterActivity.class);
                break;
            // nearLl and tv_found_more both open the nearby worker list.
            case R.id.nearLl:
            case R.id.tv_found_more:
                ActivityUtils.startActivity(NearWorkerActivity.class);
                break;
            case R.id.tv_zppx:
                intent = new Intent(mContext, ArticleCenterActivity.class);
                // The category id is looked up by name in the loaded categories.
                intent.putExtra("id", newsTypeId("招聘培训"));
                startActivity(intent);
                break;
            case R.id.tv_jgdt:
                intent = new Intent(mContext, ArticleCenterActivity.class);
                intent.putExtra("id", newsTypeId("价格动态"));
                startActivity(intent);
                break;
            case R.id.tv_gjrz:
                applyWorker();
                break;
            case R.id.tv_shzs:
            case R.id.tv_jxsc:
                // These two entries only show a toast.
                ShowToastUtils.showShortToast("暂未开放此功能");
                break;
        }
    }

    //资讯分类 id，找不到为 0（全部）
    private int newsTypeId(String typeName) {
        // A linear scan for an exact type name; if names repeat, the first match wins.
        for (NewsTypeBean bean : newsTypes) {
            if (typeName.equals(bean.getTypeName())) {
                return bean.getId();
            }
        }
        return 0;
    }

    //工匠入驻，与“我的”页面相同
    private void applyWorker() {
        // Logged-out users, meaning an empty token, are sent to login instead of the application
        // flow.
        if (StringUtils.isEmpty(App.getInstance().getTOKEN())) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        // Delegates to MineFragment's static method with the host activity.
        MineFragment.applyWorker(getActivity());
    }

    //选择城市，选中后刷新首页并通知其他页面
    private void showCityPicker() {
        if (picker == null) {
            String json = null;
            try {
                // Read from the app assets; on IOException the trace is printed and json stays
                // null.
                json = ConvertUtils.toString(getActivity().getAssets().open("city.json"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // TypeToken keeps the generic ArrayList<Province> type, which a plain class literal
            // would lose to erasure.
            ArrayList<Province> data = new Gson().fromJson(json, new TypeToken<ArrayList<Province>>() {
            }.getType());
            picker = new AddressPicker(getActivity(), data);
            picker.setShadowVisible(true);
            picker.setTextSizeAutoFit(true);
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    // When no county is picked, the city's area id and name are used instead; for
                    // example, a province and a city without a county store the city's area id and
                    // show the city name.
                    String areaId = county != null ? county.getAreaId() : city.getAreaId();
                    address.setText(county != null ? county.getName() : city.getName());
                    // Saved under "selectCityId" so that every later loadHome sends it as
                    // districtId; App receives the same id and the joined province, city and
                    // county text.
                    SPUtils.getInstance().put("selectCityId", areaId);
                    App.getInstance().setDistrictId(areaId);
                    App.getInstance().setLocalCity(province.getName() + " " + city.getName()
                            + (county != null ? " " + county.getName() : ""));
                    // Posted as sticky, so a subscriber that registers after this post still
                    // receives the latest CityEvent.
                    EventBus.getDefault().postSticky(new CityEvent());
                    // Only home content reloads here; the banners and categories are left as they
                    // are.
                    loadHome();
                }
            });
        }
        picker.show();
    }
}
