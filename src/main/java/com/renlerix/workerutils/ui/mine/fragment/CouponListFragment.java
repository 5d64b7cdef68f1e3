/*
 * Shows one list of coupons for the type passed to newInstance. The type travels through the
 * fragment arguments, and initView reads it and attaches an empty adapter to the bound
 * RecyclerView. initData then requests the coupons for that type and hands the returned list to
 * the adapter, so initData depends on initView having created the adapter first.
 */
package com.renlerix.workerutils.ui.mine.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseFragment;
import com.renlerix.workerutils.bean.CouponBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.mine.adapter.CouponAdapter;

import java.util.List;

public class CouponListFragment extends BaseFragment {
    int type;
    @BindView(R.id.couponRv)
    RecyclerView couponRv;
    CouponAdapter couponAdapter;

    /**
     * Stores the type under the "type" argument key, which initView reads back when the view is
     * set up.
     */
    public static CouponListFragment newInstance(int type) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void initView() {
        type = getArguments().getInt("type");
        // The adapter starts with no rows; rows appear only when the coupon request in initData
        // succeeds.
        couponAdapter = new CouponAdapter(null);
        couponRv.setAdapter(couponAdapter);
    }

    @Override
    protected void initData() {
        RetrofitManager.build().getCouponList(type).compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<List<CouponBean>>() {
                    @Override
                    public void onHandleSuccess(BaseData<List<CouponBean>> t) throws Exception {
                        // Replaces whatever the adapter holds with the server's list for this
                        // type.
                        couponAdapter.setNewData(t.getData());
                    }
                });
    }

}
