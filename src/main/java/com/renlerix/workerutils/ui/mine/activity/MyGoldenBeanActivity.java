/*
 * Shows the user's gold-bean count, read from the same account endpoint that the balance screen
 * uses. The request is made in onResume, so the count reloads every time the screen is shown.
 * refreshUI reads the BalanceBean that the success handler has just stored. ButterKnife binds the
 * views in onCreate after the base class setup.
 */
package com.renlerix.workerutils.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.bean.BalanceBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;

public class MyGoldenBeanActivity extends BaseActivity {


    @BindView(R.id.include)
    Toolbar myToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_goldbean)
    TextView tvGoldbean;
    /**
     * Set only by the success handler; refreshUI is called right after it is assigned, so it never
     * reads a null value through that path.
     */
    BalanceBean balanceBean;


    @Override
    public void initView() {
        setToolbar(myToolbar, "我的金豆", true);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        RetrofitManager
                .build()
                .getAccount()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(this))
                .subscribe(new BaseObserver<BalanceBean>() {
                    @Override
                    public void onHandleSuccess(BaseData<BalanceBean> data) throws Exception {
                        balanceBean = data.getData();
                        refreshUI();
                    }
                });
    }

    private void refreshUI() {
        // Adding "" makes the value a String whatever numeric type the getter returns, so the text
        // overload of setText is used and not the resource-id overload.
        tvGoldbean.setText(balanceBean.getImazamox() + "");
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_my_golden_bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
