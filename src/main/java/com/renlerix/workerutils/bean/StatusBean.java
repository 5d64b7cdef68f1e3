/*
 * Holds only the numeric payment status parsed from the response.
 */
package com.renlerix.workerutils.bean;

/**
 * 订单支付结果状态。
 */
public class StatusBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
