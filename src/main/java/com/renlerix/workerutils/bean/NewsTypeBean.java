/*
 * One news category, an int id and a typeName; absent keys give 0 and null.
 */
package com.renlerix.workerutils.bean;

/**
 * 资讯分类。
 */
public class NewsTypeBean {
    private int id;
    private String typeName;

    public int getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
