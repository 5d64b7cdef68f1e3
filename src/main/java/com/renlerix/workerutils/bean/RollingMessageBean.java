/*
 * One home-page rolling message, with its id and text read from JSON.
 */
package com.renlerix.workerutils.bean;

/**
 * 首页滚动消息。
 */
public class RollingMessageBean {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
