/*
 * Shows the user's red-packet list. initView sets up the toolbar, an adapter with no rows and a
 * gray divider, and initData then requests the list once, writing the total into amount and
 * passing the rows to the adapter.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.RedPacketBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.mine.adapter.RedPacketAdapter;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

public class RedPacketActivity extends BaseActivity {


    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.redRv)
    RecyclerView redRv;
    @BindView(R.id.tv_kyye)
    TextView tvKyye;
    RedPacketAdapter adapter;

    @Override
    public void initView() {
        setToolbar(myToolbar, "红包列表", true);
        // The adapter starts with null data, so the list stays empty until the request in initData
        // succeeds.
        adapter = new RedPacketAdapter(null);
        redRv.setAdapter(adapter);
        redRv.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.line_gray)));
    }

    @Override
    public void initData() {
        // The request goes through RxSchedulers.compose() and is bound to this activity's
        // lifecycle. Only the success callback is overridden, so failures are handled by
        // BaseObserver's own code.
        RetrofitManager.build().getRedpacketList()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<RedPacketBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<RedPacketBean> t) throws Exception {
                        // The total is prefixed with a yuan sign, so a packMoney of 12.5 shows as
                        // "￥12.5".
                        amount.setText("￥"+t.getData().getPackMoney());
                        adapter.setNewData(t.getData().getList());
                    }
                });
    }


    @Override
    public int intiLayout() {
        return R.layout.activity_red_packet;
    }


}
