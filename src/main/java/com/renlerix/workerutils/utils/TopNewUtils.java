/*
 * Fetches the rolling-message list from the server and feeds it into a VerticalRollingTextView
 * through one shared instance. The request runs through RxSchedulers.compose and is bound to the
 * caller's lifecycle, so the context passed in must implement LifecycleOwner. On success each
 * message's content becomes one line of rolling text and the view is started. The map overload
 * only forwards to the two-argument method.
 */
package com.renlerix.workerutils.utils;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.renlerix.workerutils.bean.RollingMessageBean;
import com.renlerix.workerutils.net.BaseData;
import com.renlerix.workerutils.net.BaseObserver;
import com.renlerix.workerutils.net.RetrofitManager;
import com.renlerix.workerutils.net.RxSchedulers;
import com.xiaosu.view.text.DataSetAdapter;
import com.xiaosu.view.text.VerticalRollingTextView;

import java.util.List;
import java.util.Map;

public class TopNewUtils {
    private static TopNewUtils instance;

    private TopNewUtils() {
    }

    public static TopNewUtils getInstance() {
        // Creates the instance lazily on the first call and returns that same instance on every
        // later call.
        return instance == null ? instance = new TopNewUtils() : instance;
    }

    //context 须是页面所在的 Activity（用它的生命周期取消请求）
    public void initTopNews(Context context, VerticalRollingTextView verticalRollingTextView) {
        // The cast to LifecycleOwner throws ClassCastException if the context does not implement
        // it, before any request is made.
        RetrofitManager.build().getRollingMsg()
                .compose(RxSchedulers.compose())
                .as(RxSchedulers.bindLifecycle((LifecycleOwner) context))
                .subscribe(new BaseObserver<List<RollingMessageBean>>() {
                    @Override
                    public void onHandleSuccess(BaseData<List<RollingMessageBean>> t) throws Exception {
                        List<RollingMessageBean> list = t.getData();
                        // A null or empty list leaves the view as it was, and it is not started.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        // The adapter turns each bean into the text shown by reading its content.
                        verticalRollingTextView.setDataSetAdapter(new DataSetAdapter<RollingMessageBean>(list) {
                            @Override
                            protected CharSequence text(RollingMessageBean obj) {
                                return obj.getContent();
                            }
                        });
                        // Rolling starts only after the adapter has been set, so the view has data
                        // to show.
                        verticalRollingTextView.run();
                    }
                });
    }

    //接口不带参数，map 不用
    public void initTopNews(Map<String, Object> map, Context context, VerticalRollingTextView verticalRollingTextView) {
        initTopNews(context, verticalRollingTextView);
    }
}
