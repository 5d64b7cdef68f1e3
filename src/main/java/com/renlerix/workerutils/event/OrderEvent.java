/*
 * Marker event whose type is stored by the second constructor but has no getter.
 */
package com.renlerix.workerutils.event;

/**
 * 订单状态变化后发出，订阅者刷新订单；type 只作标记，没有人读取。
 */
public class OrderEvent {
    private int type;

    public OrderEvent() {
    }

    public OrderEvent(int type) {
        this.type = type;
    }
}
