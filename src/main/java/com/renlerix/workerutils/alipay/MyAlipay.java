package com.renlerix.workerutils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Starts an Alipay payment with the signed order string from the server and reports the outcome.
 */
public class MyAlipay {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MyAlipay(Activity activity) {
        this.activity = activity;
    }

    /**
     * payV2 blocks, so it runs on a background thread; the listener is called on the main thread.
     * 9000 成功, 8000/6004 处理中, 6001 用户取消, 其余失败.
     */
    public void toAliPay(final String orderInfo, final OnAlipayListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final String status = result == null ? null : result.get("resultStatus");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(status)) {
                            listener.onSuccess();
                        } else if ("8000".equals(status) || "6004".equals(status)) {
                            listener.onWait();
                        } else if ("6001".equals(status)) {
                            listener.onCancel();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }).start();
    }
}
