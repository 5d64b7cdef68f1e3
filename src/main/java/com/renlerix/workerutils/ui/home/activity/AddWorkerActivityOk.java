/*
 * Shows the customer-service screen after submission: initView sets the titled toolbar with a back
 * arrow, and initData fetches an image URL for a QR code from the server and loads it into
 * ivQrcode with GlideImageLoader. The request is bound to this activity's lifecycle.
 */
package com.renlerix.workerutils.ui.home.activity;

import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlerix.workerutils.R;
import com.renlerix.workerutils.base.BaseActivity;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.renlerix.workerutils.utils.GlideImageLoader;

/**
 * 资料提交完成
 */
public class AddWorkerActivityOk extends BaseActivity {

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @BindView(R.id.include)
    Toolbar myToolbar;

    @Override
    public void initView() {
        setToolbar(myToolbar, "联系客服", true);
    }

    @Override
    public void initData() {
        // Only the success callback is overridden here, so nothing is loaded into ivQrcode when
        // the request fails.
        RetrofitManager.build().getServerQrcode()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle(AddWorkerActivityOk.this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onHandleSuccess(BaseData<String> t) throws Exception {
                        String s = t.getData();
                        // Logs the returned URL at warning level under the tag "str" before
                        // loading it.
                        Log.w("str", "str:" + s);
                        GlideImageLoader.loadImageAndDefault(AddWorkerActivityOk.this, s, ivQrcode);
                    }
                });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_add_worker_ok;
    }
}
