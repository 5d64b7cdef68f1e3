/*
 * One page of news items, each with an id, a theme, an image URL and a creation time. createTime
 * stays a String and is not parsed here.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

/**
 * 资讯列表（一页）。
 */
public class ArticleBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String theme;
        private String imgUrl;
        private String createTime;

        public int getId() {
            return id;
        }

        public String getTheme() {
            return theme;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
