/*
 * Lets the user pick one coupon for a given order and worker and returns it to the calling screen.
 * initView reads the ids and sets up an empty list. initData fetches the usable coupons with those
 * ids and fills the list. Tapping a coupon puts it into the result intent under "item" with result
 * code 2 and closes the screen.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.CouponBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.ui.mine.adapter.CouponAdapter;

import java.util.List;

public class CouponUseActivity extends BaseActivity {

    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.couponRv)
    RecyclerView couponRv;
    CouponAdapter couponAdapter;
    /**
     * Both fall back to 0 when the extras are missing; note the call passes orderId first, then
     * workerId.
     */
    int workerId, orderId;

    @Override
    public int intiLayout() {
        return R.layout.activity_coupon_use;
    }

    @Override
    public void initView() {
        setToolbar(myToolbar, "可用优惠券", true);
        workerId = getIntent().getIntExtra("workerId", 0);
        orderId = getIntent().getIntExtra("orderId", 0);
        // The adapter starts with no data and is filled when the request in initData succeeds.
        couponAdapter = new CouponAdapter(null);
        couponRv.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The coupon is returned under the key "item" with result code 2 rather than
                // RESULT_OK, so the caller has to check for 2 to read it.
                intent.putExtra("item", (CouponBean) adapter.getData().get(position));
                setResult(2, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        RetrofitManager.build().getCouponUseList(orderId, workerId)
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(CouponUseActivity.this))
                .subscribe(new BaseObserver<List<CouponBean>>() {
                    @Override
                    public void onHandleSuccess(BaseData<List<CouponBean>> response) throws Exception {
                        // setNewData replaces the whole list with the server's response.
                        couponAdapter.setNewData(response.getData());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
