/*
 * Two helpers applied in order on each request: compose() sets the threads, then
 * bindLifecycle(owner), passed to as(), ties the subscription to the owner's lifecycle.
 */
package com.renlerix.workerutils.net;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    //io 线程请求，主线程回调
    public static <T> ObservableTransformer<T, T> compose() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //随页面生命周期自动取消订阅
    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner owner) {
        // AndroidLifecycleScopeProvider disposes on the event that pairs with the state at
        // subscribe time; for example, subscribing while started ends at onStop. After that, no
        // callback runs.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner));
    }
}
