package com.renlerix.workerutils.bean;

/**
 * 提现规则：规则说明与最低提现金额。
 */
public class Rule {
    private String content;
    private double minAmount;

    public String getContent() {
        return content;
    }

    public double getMinAmount() {
        return minAmount;
    }
}
