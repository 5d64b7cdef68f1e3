/*
 * Wraps a single int, which reads 0 when the key is absent.
 */
package com.renlerix.workerutils.bean;

/**
 * 未读消息条数。
 */
public class CountBean {
    private int count;

    public int getCount() {
        return count;
    }
}
