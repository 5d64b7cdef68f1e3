/*
 * Routes each BaseData<T> response to one of three outcomes. On success the data goes to the
 * subclass's onHandleSuccess. On status 101, a user with a stored token is sent to the login
 * screen and the token is cleared, while a user without one is just asked to log in. Any other
 * status shows the server's error text through onHandleError.
 */
package com.renlerix.workerutils.net;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.renlerix.workerutils.app.App;
import com.renlerix.workerutils.ui.mine.activity.LoginActivity;
import com.renlerix.workerutils.utils.ShowToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<BaseData<T>> {
    private Context mContext;
    private static final String TAG = "BaseObserver";

    public BaseObserver(Context context) {
        this.mContext = context;
    }

    public BaseObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseData<T> tBaseData) {
        if (tBaseData.isSuccess()) {
            try {
                // An exception thrown here is only logged, so it never reaches onError or fails
                // the stream.
                onHandleSuccess(tBaseData);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "error:" + e.getMessage());
            }
        } else if (tBaseData.getStatus() == 101) {
            // 101: 未登录或登录已失效
            if (!StringUtils.isEmpty(App.getInstance().getTOKEN())) {
                ShowToastUtils.showShortToast("登陆已过期，请重新登录");
                ActivityUtils.startActivity(LoginActivity.class);
                // Clearing the token means a later 101 only shows the login prompt.
                App.getInstance().clearToken();
            } else {
                ShowToastUtils.showShortToast("请先登录");
            }
        } else {
            onHandleError(tBaseData.getError());
        }
    }

    public abstract void onHandleSuccess(BaseData<T> tBaseData) throws Exception;

    @Override
    public void onError(Throwable e) {
        // Transport and parsing failures always show one fixed message; the cause goes only to the
        // log.
        onHandleError("服务器出错了！");

        Log.e(TAG, "error:" + e.getMessage());
    }

    @Override
    public void onComplete() {
        Log.d(TAG, "onComplete");
    }

    public void onHandleError(String msg) {
        ShowToastUtils.showShortToast(msg);
    }
}
