/*
 * One page of help-center entries, each with an id and a theme. Nothing here assigns the fields,
 * so an absent key reads as 0 or null.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

/**
 * 帮助中心的协议 / 文章列表。
 */
public class AgreeMentBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String theme;

        public int getId() {
            return id;
        }

        public String getTheme() {
            return theme;
        }
    }
}
