/*
 * Plain holder for an int orderId, a boolean boo and an int workerId, each read and written
 * through a getter and setter with no checks.
 */
package com.renlerix.workerutils.bean;

public class PublishBackBean {
    /**
     * orderId : 211
     * boo : true
     * workerId : 99
     */

    private int orderId;
    private boolean boo;
    private int workerId;

    public int getWorkerId() {
        return workerId;
    }

    public void setWorkerId(int workerId) {
        this.workerId = workerId;
    }

    /**
     * With the is prefix, the property reads as isBoo, not getBoo.
     */
    public boolean isBoo() {
        return boo;
    }

    public void setBoo(boolean boo) {
        this.boo = boo;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
