/*
 * Shows saved addresses and lets the user put one typed address ahead of them, then hands the
 * tapped row back to the caller. initView creates the adapter and its tap handler, initData fills
 * historyList from the saved history, and onViewClicked rebuilds the shown list from the typed
 * text plus historyList. A tap ends the activity with that row's fields in the result intent.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.HistoryAddressData;
import com.renlerix.workerutils.bean.LocationBean;
import com.renlerix.workerutils.ui.mine.adapter.SearchLocationAdapter;
import com.renlerix.workerutils.utils.SharedHistoryAddress;
import com.renlerix.workerutils.utils.ShowToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址：列出历史地址和输入的地址，点击一行后以 resultCode 1 返回
 * "address"、"addressXq" 和 "lat"（LatLng）。
 */
public class SearchLocationActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.locationRv)
    RecyclerView locationRv;
    SearchLocationAdapter adapter;
    //历史地址
    List<LocationBean> historyList = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_search_location;
    }

    @Override
    public void initView() {
        setToolbar(myToolbar, "选择地址", true);
        adapter = new SearchLocationAdapter(null);
        locationRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so after a search row 0 is the
                // typed address and each history row sits one place lower.
                LocationBean bean = (LocationBean) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("address", bean.getAddress());
                intent.putExtra("addressXq", bean.getAddressXq());
                intent.putExtra("lat", bean.getLatLng());
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // 发布需求时保存的地址，最新的在前
        List<HistoryAddressData> list = SharedHistoryAddress.singleton().getHistoryAddressData();
        // With no saved history the list stays empty and the adapter shows nothing.
        if (list != null) {
            for (HistoryAddressData data : list) {
                // 提交被拒时也会记下空地址，不列出
                if (!StringUtils.isEmpty(data.getAddress())) historyList.add(new LocationBean(data.getAddress(), data.getAddressXq(), data.getLatLng()));
            }
        }
        // Uses the adapter, so initView must have run first; a copy is passed so the adapter does
        // not hold historyList itself.
        adapter.setNewData(new ArrayList<>(historyList));
    }

    @OnClick(R.id.tvSearch)
    public void onViewClicked() {
        String text = etSearch.getText().toString().trim();
        if (StringUtils.isEmpty(text)) {
            ShowToastUtils.showShortToast("请输入地址");
            return;
        }
        // 输入的地址放在当前定位处，排在历史地址前面
        String city = App.getInstance().getLocalCity() == null ? "" : App.getInstance().getLocalCity();
        List<LocationBean> list = new ArrayList<>();
        // Coordinates come from App's stored lat/lon, not from the text. Each search builds a
        // fresh list, so only the latest typed entry is shown: with history [h1, h2], searching A
        // gives [A, h1, h2], then searching B gives [B, h1, h2].
        list.add(new LocationBean(text, city, new LatLng(App.getInstance().getLat(), App.getInstance().getLon())));
        list.addAll(historyList);
        adapter.setNewData(list);
    }
}
