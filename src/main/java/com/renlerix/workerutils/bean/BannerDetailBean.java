/*
 * Home-page banners. Each item has an id, a title, an image URL (imgUrl) and a separate url. The
 * outer list is null when the response has no list key.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

/**
 * 首页 banner。
 */
public class BannerDetailBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String title;
        private String imgUrl;
        private String url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
