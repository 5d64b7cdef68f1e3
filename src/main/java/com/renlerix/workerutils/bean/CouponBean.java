/*
 * Coupon data with getters only. Each field is a primitive, String or Integer, so the whole object
 * serializes into an Intent extra. workerId is an Integer and so can be null, while amountMoney
 * and fullReduction default to 0.0.
 */
package com.renlerix.workerutils.bean;

import java.io.Serializable;

/**
 * 优惠券（红包）。Serializable：作为 "item" 回传给支付页。满 fullReduction 元减 amountMoney 元。
 */
public class CouponBean implements Serializable {
    private int id;
    private double amountMoney;
    private double fullReduction;
    private String envelopsName;
    private String workerName;
    private Integer workerId;
    private String invalidTime;

    public int getId() {
        return id;
    }

    public double getAmountMoney() {
        return amountMoney;
    }

    public double getFullReduction() {
        return fullReduction;
    }

    public String getEnvelopsName() {
        return envelopsName;
    }

    public String getWorkerName() {
        return workerName;
    }

    public Integer getWorkerId() {
        return workerId;
    }

    public String getInvalidTime() {
        return invalidTime;
    }
}
