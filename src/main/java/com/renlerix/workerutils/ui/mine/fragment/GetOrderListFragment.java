/*
 * Lists the worker's orders, optionally filtered by a status string, with swipe-to-refresh,
 * page-by-page loading and cancelling an offer. The page counter and the request map are fields
 * shared by refresh, load-more, the EventBus handler and loadData; each of them sets page, and
 * loadData copies it into the map before requesting. A page 1 result replaces beanList and the
 * adapter data, and later pages are appended. Tapping a row opens one of two detail screens
 * depending on the row's status, and a confirmed cancel posts an OrderEvent that makes this
 * fragment reload from page 1.
 */
package com.renlerix.workerutils.ui.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseFragment;
import com.renlerix.workerutils.bean.OrderBean;
import com.renlerix.workerutils.event.OrderEvent;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.mine.activity.OrderDetailActivity;
import com.renlerix.workerutils.ui.mine.adapter.OrderAdapter;
import com.renlerix.workerutils.ui.need.activity.GetOrderDetailActivity;
import com.renlerix.workerutils.utils.DialogUtils;
import com.renlerix.workerutils.utils.ShowToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetOrderListFragment extends BaseFragment {
    /**
     * Optional status filter taken from the arguments; it is left out of the request when it is
     * empty.
     */
    String status;
    /**
     * Holds the rows that the click and cancel handlers index by adapter position; it is replaced
     * on each page 1 load.
     */
    List<OrderBean.ListBean> beanList = new ArrayList<>();
    @BindView(R.id.orderRv)
    RecyclerView orderRv;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    OrderAdapter orderAdapter;
    /**
     * Query parameters for getWorkerOrders; initView fixes status and pageSize, and each load
     * rewrites page.
     */
    Map<String, Object> map = new HashMap<>();

    /**
     * page starts at 1 and pageSize stays 20, so the first load-more asks for page 2 and the
     * second for page 3 of 20-row pages.
     */
    int page = 1, pageSize = 20;

    public static GetOrderListFragment newInstance(String status) {
        GetOrderListFragment fragment = new GetOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_get_order_list;
    }

    @Override
    protected void initView() {
        status = getArguments().getString("status");
        // An absent or empty status leaves the filter out, so orders of every status are
        // requested.
        if (!StringUtils.isEmpty(status))
            map.put("status", status);
        map.put("page", page);
        map.put("pageSize", pageSize);

        orderAdapter = new OrderAdapter(null, false);
        orderRv.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with status 1 open GetOrderDetailActivity and every other status opens
                // OrderDetailActivity; both screens get the row id under "id".
                if (beanList.get(position).getStatus()==1){
                    Intent intent = new Intent(getActivity(), GetOrderDetailActivity.class);
                    intent.putExtra("id",beanList.get(position).getId());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("id", beanList.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click first shows a confirmation dialog, and the cancelOffer request
                // is sent only from the dialog's click listener.
                DialogUtils.cancelDialog(getActivity(), "取消订单", "确认取消订单吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request's lifecycle binding is tied to the host activity, not to
                        // this fragment.
                        RetrofitManager.build().cancelOffer(beanList.get(position).getId()).compose(RxSchedulers.compose())
                                .as(RxSchedulers.bindLifecycle(getActivity()))
                                .subscribe(new BaseObserver<Object>() {
                                    @Override
                                    public void onHandleSuccess(BaseData<Object> t) throws Exception {
                                        ShowToastUtils.showShortToast("取消成功");
                                        // After removing the row locally, OrderEvent(0) also
                                        // reaches this fragment's own Event handler, which reloads
                                        // from page 1.
                                        beanList.remove(position);
                                        orderAdapter.notifyDataSetChanged();
                                        EventBus.getDefault().post(new OrderEvent(0));
                                    }
                                });
                    }
                }).show();
            }

        });
        // The refresh and load-more listeners are installed only after the adapter exists, because
        // load-more is registered on the adapter.
        refreshLoad();
    }

    private void refreshLoad() {
        // Colours the refresh spinner with the theme colour.
        refresh.setColorSchemeColors(getResources().getColor(R.color.theme_color));
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always starts again at the first page.
                page = 1;
                loadData();
            }
        });
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is advanced before the request; a failed request moves it back, so the
                // adapter's retry asks for the same page again.
                page++;
                loadData();
            }
        }, orderRv);
        // Turns load-more off while the first page does not fill the screen, so a short list does
        // not trigger further page requests.
        orderAdapter.disableLoadMoreIfNotFullPage();
    }

    public void loadData() {
        // The request map takes its page from the field, whoever changed it.
        map.put("page", page);
        RetrofitManager.build().getWorkerOrders(map).compose(RxSchedulers.compose()).as(RxSchedulers.bindLifecycle(getActivity()))
                .subscribe(new BaseObserver<OrderBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<OrderBean> t) throws Exception {
                        // page 1 covers the first load, a pull-to-refresh and the event reload; in
                        // each case the list is replaced and a running refresh spinner is stopped.
                        if (page == 1) {
                            beanList = t.getData().getList();
                            orderAdapter.setNewData(beanList);
                            if (refresh.isRefreshing()) {
                                refresh.setRefreshing(false);
                            }
                        } else {
                            // An empty later page marks the end. For example, if the server pages
                            // by pageSize and there are 45 orders, pages 1 to 3 return 20, 20 and
                            // 5 rows, page 4 returns none, and loadMoreEnd stops further requests.
                            if (t.getData().getList().size() == 0) {
                                orderAdapter.loadMoreEnd();
                            } else {
                                orderAdapter.loadMoreComplete();
                                orderAdapter.addData(t.getData().getList());
                            }
                        }
                    }

                    @Override
                    public void onHandleError(String msg) {
                        // The same error path serves refresh and load-more, so both indicators are
                        // reset whichever request failed; a failed later page is asked for again.
                        if (page > 1) page--;
                        orderAdapter.loadMoreFail();
                        if (refresh.isRefreshing()) {
                            refresh.setRefreshing(false);
                        }
                        // The base observer's own error handling still runs after the indicators
                        // are reset.
                        super.onHandleError(msg);
                    }
                });
    }

    @Override
    protected void initData() {
        // The first load uses page 1 unless another path has already changed it.
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(OrderEvent event) {
        page = 1;
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistering in onDestroy, so events are received for
        // the fragment's whole life, not only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
