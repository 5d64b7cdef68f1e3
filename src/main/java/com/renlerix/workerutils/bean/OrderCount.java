/*
 * Read-only counters that Gson fills from the response; a key the server leaves out reads as 0.
 */
package com.renlerix.workerutils.bean;

/**
 * 我的订单统计：报价次数、发布订单数、接单数。
 */
public class OrderCount {
    private int replenishmentCount;
    private int orderCount;
    private int orderCounts;

    public int getReplenishmentCount() {
        return replenishmentCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getOrderCounts() {
        return orderCounts;
    }
}
