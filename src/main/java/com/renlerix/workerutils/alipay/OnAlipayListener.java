/*
 * Callback interface with four no-argument methods, one per outcome: success, wait, fail or
 * cancel.
 */
package com.renlerix.workerutils.alipay;

public interface OnAlipayListener {
    void onSuccess();

    void onWait();

    void onFail();

    void onCancel();
}
