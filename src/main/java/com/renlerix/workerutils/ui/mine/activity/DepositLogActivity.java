/*
 * Loads a list of deposit log entries from the server into a RecyclerView and lets the user cancel
 * an entry after confirming a dialog. initView creates the adapter and wires the cancel button.
 * initData fetches the list and replaces the adapter contents with it. The success handler in
 * initData writes into the adapter that initView creates, so initView must have run before any
 * response arrives. After a successful cancel, initData runs again and reloads the whole list.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.DepositLogBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.mine.adapter.DepositLogAdapter;
import com.renlerix.workerutils.utils.DialogUtils;
import com.renlerix.workerutils.utils.ShowToastUtils;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

public class DepositLogActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.logRv)
    RecyclerView logRv;
    /**
     * Created in initView with no data; its contents are replaced wholesale on every successful
     * load.
     */
    DepositLogAdapter adapter;

    @Override
    public void initData() {
        RetrofitManager.build()
                .getDepositLog()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<DepositLogBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<DepositLogBean> t) throws Exception {
                        // setNewData replaces the rows rather than appending, so reloading after a
                        // cancel does not duplicate entries.
                        adapter.setNewData(t.getData().getList());
                    }
                });
    }

    @Override
    public int intiLayout() {
            return R.layout.activity_deposit_log;
    }

    @Override
    public void initView() {
        setToolbar(myToolbar, "提现列表", true);
        // Starts empty; rows appear only once the request in initData succeeds.
        adapter = new DepositLogAdapter(null);
        logRv.setAdapter(adapter);
        logRv.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.line_gray)));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the cancel button reacts; clicks on other child views are ignored.
                if (view.getId() == R.id.btnCancel) {
                    DialogUtils.cancelDialog(DepositLogActivity.this, "取消提现", "确认取消提现申请吗?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Here adapter is the listener's parameter, not the field, and both
                            // refer to the same adapter. The id is read at confirm time from the
                            // row at the clicked position, cast to DepositLogBean.ListBean.
                            RetrofitManager.build()
                                    .cancelDeposit(((DepositLogBean.ListBean) adapter.getData().get(position)).getId())
                                    .compose(RxSchedulers.compose())
                                    .as(RxSchedulers.bindLifecycle(DepositLogActivity.this))
                                    .subscribe(new BaseObserver<Object>() {
                                        @Override
                                        public void onHandleSuccess(BaseData<Object> t) throws Exception {
                                            ShowToastUtils.showShortToast("取消成功");
                                            // Reloads from the server so the list shows the
                                            // entry's state after the cancel.
                                            initData();
                                        }
                                    });
                        }
                    }).show();
                }
            }
        });
    }
}
