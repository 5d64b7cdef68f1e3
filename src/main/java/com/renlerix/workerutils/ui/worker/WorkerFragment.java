/*
 * Shows a paged list of nearby workers that the user can filter by distance, sort order and work
 * type. One shared query map holds every filter. Each filter change, pull-to-refresh, load-more or
 * sticky city event sets or advances `page` and calls loadData, which sends the map with the
 * current location and then replaces or appends to workerList. The work-type request in initData
 * builds a two-level option list that feeds the type picker. The distance and sort popups are
 * built on first tap and reused after that. Being shown without a token, or finishing a successful
 * load without one, opens login and switches MainActivity to tab 0.
 */
package com.renlerix.workerutils.ui.worker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.workerutils.MainActivity;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.base.BaseFragment;
import com.renlerix.workerutils.bean.WorkType;
import com.renlerix.workerutils.bean.WorkerBean;
import com.renlerix.workerutils.event.CityEvent;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.mine.activity.LoginActivity;
import com.renlerix.workerutils.ui.worker.activity.WorkerDetailActivity;
import com.renlerix.workerutils.ui.worker.adapter.WorkerAdapter;
import com.renlerix.workerutils.utils.CommonUtils;
import com.renlerix.workerutils.utils.CustomPopWindow;
import com.renlerix.workerutils.utils.ShowToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 找工人
 */
public class WorkerFragment extends BaseFragment {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.workerRv)
    RecyclerView workerRv;
    /**
     * type1 holds the first-level work types (parentId 0), with a synthetic entry at index 0.
     * type2.get(i) holds the children of type1.get(i), so the two lists stay index-aligned for the
     * linked picker.
     */
    final List<WorkType> type1 = new ArrayList<>();
    final List<List<WorkType>> type2 = new ArrayList<>();
    /**
     * The list behind the worker list. A page-1 response replaces it, and later pages are appended
     * with addAll. Item clicks look up their position here.
     */
    List<WorkerBean.ListBean> workerList = new ArrayList<>();
    WorkerAdapter workerAdapter;
    @BindView(R.id.rb_distance)
    RadioButton rbDistance;
    @BindView(R.id.rb_time)
    RadioButton rbTime;
    @BindView(R.id.rb_type)
    RadioButton rbType;
    @BindView(R.id.rgp)
    RadioGroup rgp;
    /**
     * Each popup is built and shown by its show*Popup method on the first tap. Later taps call
     * showAsDropDown on the stored instance.
     */
    private CustomPopWindow distancePopWindow1;
    private CustomPopWindow sortPopWindow3;

    private OptionsPickerView pvOptions;
    Intent intent;
    /**
     * Query parameters for every getNearByWorker call. Keys are orders, page, lat and lon, plus
     * districtId, workerId and distances when those filters apply. Nothing ever clears the map, so
     * filters carry over from one load to the next.
     */
    Map<String, Object> map = new HashMap<>();

    /**
     * Each time the fragment becomes visible without a token, it opens login and asks MainActivity
     * to select tab 0.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (StringUtils.isEmpty(App.getInstance().getTOKEN())) {
                ActivityUtils.startActivity(LoginActivity.class);
                ((MainActivity) getActivity()).setCurrent(0);
            }
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_worker;
    }

    @Override
    protected void initView() {
        // Sets the default sort before the first load that initData starts. The value equals the
        // one the sort popup's first option (rb31) writes.
        map.put("orders", "rank desc");
        rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only a change of checked button reaches this listener. That is why every branch
                // ends with its button unchecked again: rbType right here, and the other two in
                // their popup's onDismiss. This lets the same button be tapped again.
                switch (i) {
                    case R.id.rb_distance:
                        if (distancePopWindow1 == null) {
                            showDistancePopup();
                        } else {
                            distancePopWindow1.showAsDropDown(rbDistance);
                        }
                        break;
                    case R.id.rb_time:
                        if (sortPopWindow3 == null) {
                            showSortPopup();
                        } else {
                            sortPopWindow3.showAsDropDown(rbTime);
                        }
                        break;
                    case R.id.rb_type:
                        // pvOptions exists only after the work-type request in initData has
                        // succeeded and called showPicker; until then the tap opens nothing.
                        if (pvOptions != null) pvOptions.show();
                        // Unchecks at once, because the picker has no dismiss hook here. Without
                        // this, a second tap on rbType would not reach the listener.
                        rbType.setChecked(false);
                        break;
                }
            }
        });
        // The adapter starts with no data. The first successful page-1 load gives it workerList
        // through setNewData.
        workerAdapter = new WorkerAdapter(null);
        workerRv.setAdapter(workerAdapter);
        workerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(mContext, WorkerDetailActivity.class);
                // The clicked position indexes workerList. Its id is passed to
                // WorkerDetailActivity under the "id" extra.
                intent.putExtra("id", workerList.get(position).getId());
                startActivity(intent);
            }
        });
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stores the layout that started the load, so refreshFinish can stop its indicator
                // when the request ends.
                refeshLl = refreshLayout;
                // Asks for the next page. If the request fails, onHandleError steps page back by
                // one.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refeshLl = refreshLayout;
                page = 1;
                loadData();
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls to the top only when CommonUtils.isFastDoubleClick() returns true for
                // this tap.
                if (CommonUtils.isFastDoubleClick())
                    workerRv.scrollToPosition(0);
            }
        });
    }

    @Override
    protected void initData() {
        // Fetches every work type once and turns the flat list into the picker's two columns. This
        // runs at the same time as the first worker load that autoRefresh starts below.
        RetrofitManager.build().getWorkType()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(getActivity()))
                .subscribe(new BaseObserver<List<WorkType>>() {
                    @Override
                    public void onHandleSuccess(BaseData<List<WorkType>> listBaseData) throws Exception {
                        List<WorkType> list = listBaseData.getData();
                        // Stores the full, unfiltered list on App before it is split into levels.
                        App.getInstance().setList(list);
                        for (WorkType workType : list) {
                            if (workType.getParentId() == 0)
                                type1.add(workType);
                        }
                        // Inserts a synthetic first-level entry with id -1 at index 0. Picker
                        // option 0 therefore always means no type filter (see onOptionsSelect).
                        WorkType workType = new WorkType();
                        workType.setId(-1);
                        workType.setParentId(0);
                        workType.setTypeName("全部工种");
                        workType.setCreateTime("aaa");
                        type1.add(0, workType);

                        // For each first-level entry, collects the types whose parentId equals its
                        // id. For example, roots with ids [-1, 3, 5] give type2 = [children of -1,
                        // children of 3, children of 5].
                        for (WorkType workType1 : type1) {
                            List<WorkType> list1 = new ArrayList<>();
                            for (WorkType workType2 : list) {
                                if (workType1.getId() == workType2.getParentId())
                                    list1.add(workType2);
                            }
                            // The synthetic root receives one child with id -11 at the front of
                            // its list, so the second column has an entry when option 0 is chosen.
                            if (workType1.getId() == -1) {
                                WorkType workType2 = new WorkType();
                                workType2.setId(-11);
                                workType2.setParentId(workType1.getId());
                                workType2.setTypeName("全部工种");
                                workType2.setCreateTime("bbb");
                                list1.add(0, workType2);
                            }
                            type2.add(list1);
                        }
                        // Both lists are now filled, so the picker can be built. Until this point,
                        // tapping rbType opens nothing.
                        showPicker();
                    }
                });
        // Triggers onRefresh through the layout, which sets page to 1 and loads the first page
        // with the default filters.
        refresh.autoRefresh();
    }

    /**
     * The 1-based page number written into the map on every load.
     */
    int page = 1;
    private RefreshLayout refeshLl = null;

    /**
     * Writes page, lat and lon into the map on every call, so each request uses the latest
     * location from App. The filter keys already in the map go along unchanged.
     */
    private void loadData() {
        map.put("page", page);
        map.put("lat", App.getInstance().getLat());
        map.put("lon", App.getInstance().getLon());
        RetrofitManager.build().getNearByWorker(map)
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(getActivity()))
                .subscribe(new BaseObserver<WorkerBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<WorkerBean> t) throws Exception {
                        refreshFinish();
                        // Page 1 replaces the list. Later pages are appended, but an empty or null
                        // later page only shows the "loaded all" toast and returns.
                        if (page == 1) {
                            workerList = t.getData().getList();
                            workerAdapter.setNewData(workerList);
                        } else {
                            if (t.getData().getList() == null || t.getData().getList().size() == 0) {
                                ShowToastUtils.showShortToast("已加载全部");
                                return;
                            }
                            workerList.addAll(t.getData().getList());
                            workerAdapter.notifyDataSetChanged();
                        }
                        // After a successful load with no token stored, opens login and moves
                        // MainActivity to tab 0, just as onHiddenChanged does.
                        if (StringUtils.isEmpty(App.getInstance().getTOKEN())) {
                            ActivityUtils.startActivity(LoginActivity.class);
                            ((MainActivity) getActivity()).setCurrent(0);
                        }
                    }

                    // Stops the refresh or load-more indicator, then passes the message to
                    // BaseObserver's default handling.
                    @Override
                    public void onHandleError(String msg) {
                        // A failed later page is asked for again on the next load-more.
                        if (page > 1) page--;
                        refreshFinish();
                        super.onHandleError(msg);
                    }
                });
    }

    /**
     * Calls both finish methods because the stored layout may be refreshing or loading more. Does
     * nothing until the first onRefresh or onLoadMore has stored a layout.
     */
    private void refreshFinish() {
        if (refeshLl != null) {
            refeshLl.finishRefresh();
            refeshLl.finishLoadMore();
        }
    }

    /**
     * Sticky, so a CityEvent posted before registration in onCreate is still delivered when the
     * fragment registers. Reads the saved "selectCityId" into districtId and reloads from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshCity(CityEvent cityEvent) {
        map.put("districtId", SPUtils.getInstance().getString("selectCityId", ""));
        page = 1;
        loadData();
    }

    /**
     * Builds the two-column work-type picker from type1 and type2. Confirming a choice updates the
     * workerId filter and the rbType label, then reloads from page 1.
     */
    private void showPicker() {

        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Option 0 is the synthetic "all" entry, so the workerId filter is removed.
                // Otherwise the id of the chosen second-level type is sent. For example, options1
                // = 2 and options2 = 1 send type2.get(2).get(1).getId().
                if (options1 == 0) {
                    rbType.setText("全部工种");
                    map.remove("workerId");
                } else {
                    map.put("workerId", type2.get(options1).get(options2).getId());
                    rbType.setText(type2.get(options1).get(options2).getTypeName());
                }
                page = 1;
                loadData();
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("全部工种")//标题
                .build();

        // Linked mode: the second column shows type2.get(options1) for whichever first-level entry
        // is selected.
        pvOptions.setPicker(type1, type2);
    }

    /**
     * Inflates, shows and stores the distance popup. Dismissing it unchecks rbDistance so the next
     * tap fires the group listener again.
     */
    private void showDistancePopup() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_need_distance, null, false);
        distancePopWindow1 = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .setFocusable(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        rbDistance.setChecked(false);
                    }
                })
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(rbDistance, 0, 0);
        // This group lives inside the popup. Choosing a button writes the distance filter and
        // dismisses the popup.
        RadioGroup rgb_sort = contentView.findViewById(R.id.rgb_sort);
        rgb_sort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb11:
                        // rb11, rb12 and rb13 send distances of 3, 5 and 10. rb14 removes the key
                        // to remove the limit.
                        rbDistance.setText("3km以内");
                        map.put("distances", 3);
                        distancePopWindow1.dissmiss();
                        break;
                    case R.id.rb12:
                        rbDistance.setText("5km以内");
                        map.put("distances", 5);
                        distancePopWindow1.dissmiss();
                        break;
                    case R.id.rb13:
                        rbDistance.setText("10km以内");
                        map.put("distances", 10);
                        distancePopWindow1.dissmiss();
                        break;
                    case R.id.rb14:
                        rbDistance.setText("不限");
                        map.remove("distances");
                        distancePopWindow1.dissmiss();
                        break;
                }
                // Every checked change inside the popup reloads from page 1 with the updated map.
                page = 1;
                loadData();
            }
        });
    }

    /**
     * Same pattern as showDistancePopup, but for sort order. Dismissing the popup unchecks rbTime.
     */
    private void showSortPopup() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_worker_sort, null, false);
        sortPopWindow3 = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .setFocusable(true)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        rbTime.setChecked(false);
                    }
                })
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(rbTime, 0, 0);
        RadioGroup rgb_sort = contentView.findViewById(R.id.rgb_sort);
        rgb_sort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb31:
                        rbTime.setText("好评率");
                        // The orders string is sent exactly as written. rb31 restores the default
                        // set in initView.
                        map.put("orders", "rank desc");
                        sortPopWindow3.dissmiss();
                        break;
                    case R.id.rb32:
                        rbTime.setText("成交量");
                        map.put("orders", "alternative desc");
                        sortPopWindow3.dissmiss();
                        break;
                    case R.id.rb33:
                        rbTime.setText("距离最近");
                        map.put("orders", "distance asc");
                        sortPopWindow3.dissmiss();
                        break;
                }
                // A new sort order restarts paging at page 1.
                page = 1;
                loadData();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy. refreshCity receives events only within
        // that span, and a pending sticky CityEvent arrives right after registering.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
