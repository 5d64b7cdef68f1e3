/*
 * Lists the user's own orders for an optional status, with pull-to-refresh and load-more from a
 * SmartRefreshLayout, and routes the buttons on each row to pay, confirm, evaluate, reorder or
 * cancel. The fragment is itself the refresh layout's refresh and load-more listener; both
 * callbacks set the shared page field and call loadData, which writes page into the shared request
 * map. A page 1 result replaces beanList and the adapter data, and later pages are appended.
 * Cancelling an order or an employment triggers a refresh and posts an OrderEvent, which this
 * fragment also receives and answers by reloading page 1; every onResume triggers a refresh too.
 */
package com.renlerix.workerutils.ui.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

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
import com.renlerix.workerutils.ui.mine.activity.EvaluatePublishActivity;
import com.renlerix.workerutils.ui.mine.activity.OrderDetailActivity;
import com.renlerix.workerutils.ui.mine.activity.OrderPayActivity;
import com.renlerix.workerutils.ui.mine.adapter.OrderAdapter;
import com.renlerix.workerutils.ui.need.activity.GetOrderDetailActivity;
import com.renlerix.workerutils.ui.need.activity.PublishNeedActivity;
import com.renlerix.workerutils.utils.DialogUtils;
import com.renlerix.workerutils.utils.ShowToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    String status;
    List<OrderBean.ListBean> beanList = new ArrayList<>();
    @BindView(R.id.orderRv)
    RecyclerView orderRv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    OrderAdapter orderAdapter;
    /**
     * Request parameters; initView sets status and pageSize once, and page is rewritten before
     * each request.
     */
    Map<String, Object> map = new HashMap<>();

    int page = 1, pageSize = 20;
    Unbinder unbinder;
    /**
     * One Intent field is shared by the child-click cases, and each case builds a new Intent
     * before starting it.
     */
    Intent intent;

    public static OrderListFragment newInstance(String status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        status = getArguments().getString("status");
        if (!StringUtils.isEmpty(status))
            map.put("status", status);
        map.put("page", page);
        map.put("pageSize", pageSize);
        // The fragment handles its own refresh and load-more callbacks through onRefresh and
        // onLoadMore below.
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);

        orderAdapter = new OrderAdapter(null, true);
        orderRv.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are routed the same way as in the worker list: status 1 opens
                // GetOrderDetailActivity and every other status opens OrderDetailActivity.
                if (beanList.get(position).getStatus() == 1) {
                    Intent intent = new Intent(getActivity(), GetOrderDetailActivity.class);
                    intent.putExtra("id", beanList.get(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    intent.putExtra("id", beanList.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The id is read once at click time, so the dialog callbacks below use that value
                // even if beanList is replaced before they run.
                final int id = beanList.get(position).getId();
                // The action depends on which child view was clicked; a view id not listed here
                // does nothing.
                switch (view.getId()) {
                    case R.id.finishOrder:
                        // The pay screen gets the order id, the row's type value under "workerId",
                        // a price and orderType 2.
                        intent = new Intent(mContext, OrderPayActivity.class);
                        intent.putExtra("id", beanList.get(position).getId());
                        intent.putExtra("workerId", beanList.get(position).getType());
                        // The price extra is the budget minus the margin, turned into a String by
                        // concatenation; for example, a budget of 300 and a margin of 50 give the
                        // text for 250.
                        intent.putExtra("price", beanList.get(position).getBudget() - beanList.get(position).getMargin() + "");
                        intent.putExtra("orderType", 2);
                        startActivity(intent);
                        break;
                    case R.id.confirmOrder:
                        // Confirm and reorder both open PublishNeedActivity with the same id and
                        // differ only in the boolean flag: isConfirm here and isAgain below.
                        intent = new Intent(mContext, PublishNeedActivity.class);
                        intent.putExtra("isConfirm", true);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        break;
                    case R.id.evaluateOrder:
                        intent = new Intent(mContext, EvaluatePublishActivity.class);
                        intent.putExtra("orderId", id);
                        // EvaluatePublishActivity receives the order id under "orderId" together
                        // with the row's user ids.
                        intent.putExtra("userIds", beanList.get(position).getUserIds());
                        startActivity(intent);
                        break;
                    case R.id.againOrder:
                        intent = new Intent(mContext, PublishNeedActivity.class);
                        intent.putExtra("isAgain", true);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        break;
                    case R.id.cancelOrder:
                        DialogUtils.cancelDialog(getActivity(), "取消订单", "确认取消订单吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RetrofitManager.build().cancelOrder(id).compose(RxSchedulers.compose())
                                        .as(RxSchedulers.bindLifecycle(getActivity()))
                                        .subscribe(new BaseObserver<Object>() {
                                            @Override
                                            public void onHandleSuccess(BaseData<Object> t) throws Exception {
                                                // autoRefresh shows the refresh indicator and calls
                                                // onRefresh, which reloads page 1.
                                                refresh.autoRefresh();
                                                ShowToastUtils.showShortToast("取消订单成功");
                                                // The posted OrderEvent also reaches Event in this
                                                // fragment, which starts another page 1 load.
                                                EventBus.getDefault().post(new OrderEvent(6));
                                            }
                                        });
                            }
                        }).show();
                        break;
                    case R.id.cancelEmploy:
                        DialogUtils.cancelDialog(getActivity(), "取消雇佣", "确认取消雇佣吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RetrofitManager.build().cancelEmploy(id).compose(RxSchedulers.compose())
                                        .as(RxSchedulers.bindLifecycle(getActivity()))
                                        .subscribe(new BaseObserver<Object>() {
                                            @Override
                                            public void onHandleSuccess(BaseData<Object> t) throws Exception {
                                                refresh.autoRefresh();
                                                ShowToastUtils.showShortToast("取消雇佣成功");
                                                // Cancelling an employment posts OrderEvent(1) and
                                                // cancelling an order posts OrderEvent(6); the Event
                                                // handler here ignores the value.
                                                EventBus.getDefault().post(new OrderEvent(1));
                                            }
                                        });
                            }
                        }).show();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadData();
    }

    public void loadData() {
        // The request map takes its page from the field, whoever changed it.
        map.put("page", page);
        RetrofitManager.build().getOrder(map).compose(RxSchedulers.compose()).as(RxSchedulers.bindLifecycle(getActivity()))
                .subscribe(new BaseObserver<OrderBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<OrderBean> t) throws Exception {
                        // Both indicators are finished whichever request succeeded, because one
                        // callback serves both refresh and load-more.
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        if (page == 1) {
                            // Page 1 makes the server's list the new beanList, so click positions
                            // index into this list from then on.
                            beanList = t.getData().getList();
                            orderAdapter.setNewData(beanList);
                        } else {
                            // An empty later page ends load-more; otherwise the rows are appended
                            // and load-more stays available.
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
                        // On failure the indicators still have to be finished, or the refresh
                        // layout stays in its loading state. A failed later page is asked for
                        // again on the next load-more.
                        if (page > 1) page--;
                        refresh.finishRefresh();
                        refresh.finishLoadMore();
                        orderAdapter.loadMoreFail();
                        // The base observer's own error handling runs after the indicators and the
                        // page count are restored.
                        super.onHandleError(msg);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(OrderEvent event) {
        // Any OrderEvent resets to the first page and reloads through initData, whatever value it
        // carries.
        page = 1;
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistering in onDestroy, so events are received for
        // the fragment's whole life, not only while it is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this fragment reloads from page 1 through onRefresh, in addition to the
        // load made by initData.
        refresh.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before the request; loadData writes it into the shared map.
        page++;
        loadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page makes loadData write page 1 into the request map, and the success path
        // then replaces the list.
        page = 1;
        loadData();
    }
}
