/*
 * One feedback type, an int id and a display name; absent keys give 0 and null.
 */
package com.renlerix.workerutils.bean;

/**
 * 反馈类型。
 */
public class FeedBackTypeBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
