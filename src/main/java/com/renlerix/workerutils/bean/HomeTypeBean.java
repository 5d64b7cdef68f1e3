/*
 * Home-page categories. Each item has an id, a typeName and an imgUrl; absent keys leave 0 or
 * null.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

/**
 * 首页分类。
 */
public class HomeTypeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String typeName;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
