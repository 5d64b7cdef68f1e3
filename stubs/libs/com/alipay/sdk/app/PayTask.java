// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served by the registry): only the members MyAlipay calls.
// Payment is a billing service: payV2 opens no cashier and moves no money; it answers unpaid, resultStatus "6001"
// (user cancelled). Tests alone may set it to paid: setNextPaidForTest(true) makes the next answer "9000", once.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean nextPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 answers "9000" (paid). */
    public static void setNextPaidForTest(boolean paid) {
        nextPaid = paid;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (nextPaid) {
            nextPaid = false;
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", orderInfo);
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }
}
