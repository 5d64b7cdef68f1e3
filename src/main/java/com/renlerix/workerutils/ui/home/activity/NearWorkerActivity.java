/*
 * Shows nearby needs both as a list and as avatar markers on an AMap map centred on the app's
 * current location. initView builds the map, the list adapter and the handlers; initData requests
 * the needs for the selected district and location, fills the list and adds one marker per need.
 * Clicking a marker narrows the list to the needs at that point and adds a footer whose button
 * restores the full list. The map view's own lifecycle is driven from the activity's lifecycle
 * methods.
 */
package com.renlerix.workerutils.ui.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.NeedBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.need.activity.GetOrderDetailActivity;
import com.renlerix.workerutils.ui.need.activity.OfferActivity;
import com.renlerix.workerutils.ui.need.adapter.NeedAdapter;
import com.renlerix.workerutils.utils.MyMapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearWorkerActivity extends BaseActivity {
    @BindView(R.id.include)
    Toolbar myToolbar;

    @BindView(R.id.map)
    MyMapView mMapView;
    AMap aMap;
    @BindView(R.id.nsw)
    NestedScrollView nsw;
    @BindView(R.id.needRv)
    RecyclerView needRv;

    /**
     * Query parameters for the need request, filled in initData.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Full result from the server; the marker-click search and the restore button both read this
     * field.
     */
    List<NeedBean.ListBean> listBeans = new ArrayList<>();

    /**
     * Needs whose position matches the last clicked marker; cleared and refilled on every marker
     * click.
     */
    List<NeedBean.ListBean> selectBeans = new ArrayList<>();
    NeedAdapter needAdapter;
    /**
     * Footer with the "back to all" button, added only while a marker selection is shown.
     */
    View bottomView;


    @Override
    public int intiLayout() {
        return R.layout.activity_near_worker;
    }

    @Override
    public void initView() {
        setToolbar(myToolbar,"附近的人", true);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // Centres on the app's stored latitude and longitude, then zooms to level 13.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(App.getInstance().getLat(),
                App.getInstance().getLon())));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                selectBeans.clear();
                /*
                 * 遍历地图上的所有点
                 * */
                for (NeedBean.ListBean bean : listBeans) {
                    double latDouble = bean.getLat();
                    // Each coordinate is rounded to six decimal places before the exact
                    // comparison, e.g. 30.1234567 becomes 30123457 / 1000000 = 30.123457; every
                    // need whose rounded point equals the marker's position is selected, so
                    // several needs can share one marker.
                    double la = Math.round(latDouble * 1000000);
                    double lonDouble = bean.getLon();
                    double lo = Math.round(lonDouble * 1000000);
                    if (marker.getPosition().latitude == la / 1000000 && marker.getPosition().longitude == lo / 1000000) {
                        /*
                         * 存入数组
                         * */
                        selectBeans.add(bean);
                    }
                }
                /*
                 * 添加新底部
                 * */
                if (needAdapter.getFooterLayoutCount() == 0) {
                    needAdapter.addFooterView(bottomView);
                }
                /*
                 * 将选择的点替换集合
                 * */
                needAdapter.setNewData(selectBeans);
                // Returning false leaves the map's default marker-click handling in place.
                return false;
            }
        };
        aMap.setOnMarkerClickListener(markerClickListener);
        // The marker listener uses bottomView and needAdapter, which are assigned only below; this
        // is fine because clicks can happen only after initView returns.
        bottomView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_back, null, false);
        /*
         * 还原，移除底部，还原列表点
         * */
        bottomView.findViewById(R.id.backAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the footer and shows listBeans as it stands when clicked, which is the
                // latest server result.
                needAdapter.removeAllFooterView();
                needAdapter.setNewData(listBeans);
            }
        });

        // Starts with no data; initData supplies the list.
        needAdapter = new NeedAdapter(null);
        needRv.setAdapter(needAdapter);

        mMapView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is on the map, the scroll view is told not to intercept, so
                // dragging pans the map instead of scrolling; on ACTION_UP interception is allowed
                // again.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    nsw.requestDisallowInterceptTouchEvent(false);
                } else {
                    nsw.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        needAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btnOffer:
                        /**
                         * 跳转报价界面
                         */
                        Intent intent = new Intent(NearWorkerActivity.this, OfferActivity.class);
                        // position indexes the adapter's current data, which is either the full
                        // list or the marker selection, so the id comes from the row actually
                        // shown.
                        intent.putExtra("id", ((NeedBean.ListBean) adapter.getData().get(position)).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        needAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NearWorkerActivity.this, GetOrderDetailActivity.class);
                intent.putExtra("id", ((NeedBean.ListBean) adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        // District id comes from shared preferences and defaults to "" when no city has been
        // selected.
        map.put("districtId", SPUtils.getInstance().getString("selectCityId", ""));
        map.put("lat", App.getInstance().getLat());
        map.put("lon", App.getInstance().getLon());
        RetrofitManager.build().getNeed(map)
                .compose(RxSchedulers.compose()).as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<NeedBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<NeedBean> t) throws Exception {
                        hideLoading();
                        // Replacing listBeans here also changes what the restore button and the
                        // marker search use later.
                        listBeans = t.getData().getList();
                        needAdapter.setNewData(listBeans);

                        // Markers are added asynchronously, one per need, as each avatar load
                        // finishes or fails, so they can appear in any order.
                        for (NeedBean.ListBean bean : listBeans) {
                            final MarkerOptions markerOption = new MarkerOptions();
                            markerOption.position(new LatLng(bean.getLat(), bean.getLon())).draggable(false).setFlat(true);
                            View view = LayoutInflater.from(NearWorkerActivity.this).inflate(R.layout.layout_map_marker_image, null);
                            final ImageView image_view = view.findViewById(R.id.image_view);
                            // The avatar is loaded as a 40dp by 40dp bitmap before it is placed in
                            // the marker's image view.
                            SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>(ConvertUtils.dp2px(40), ConvertUtils.dp2px(40)) {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    image_view.setImageBitmap(resource);
                                    // fromView renders the image view, now showing the avatar,
                                    // into the marker icon.
                                    markerOption.icon(BitmapDescriptorFactory.fromView(image_view));
                                    aMap.addMarker(markerOption);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    //没有头像也标出这条需求
                                    markerOption.icon(BitmapDescriptorFactory.fromView(image_view));
                                    aMap.addMarker(markerOption);
                                }
                            };
                            Glide.with(NearWorkerActivity.this)
                                    .asBitmap()
                                    .load(bean.getAvatar())
                                    .into(target);
                        }
                    }

                    @Override
                    public void onHandleError(String msg) {
                        super.onHandleError(msg);
                        // Clears the loading indicator on failure too; the list stays empty and no
                        // markers are added.
                        hideLoading();
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mMapView must already be bound when super.onCreate returns, since it is used right after
        // it.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }
}
