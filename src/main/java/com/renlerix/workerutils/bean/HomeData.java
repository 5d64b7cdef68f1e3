/*
 * Home page payload. It reuses the item types of WorkerBean, ArticleBean and NeedBean, so home
 * rows can be bound the same way as those lists.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

/**
 * 首页数据：推荐工匠、资讯、附近需求和附近需求数。
 */
public class HomeData {
    private List<WorkerBean.ListBean> workerList;
    private List<ArticleBean.ListBean> articleList;
    private List<NeedBean.ListBean> needList;
    /**
     * Sent separately and not computed from needList's size.
     */
    private int nearCount;

    public List<WorkerBean.ListBean> getWorkerList() {
        return workerList;
    }

    public List<ArticleBean.ListBean> getArticleList() {
        return articleList;
    }

    public List<NeedBean.ListBean> getNeedList() {
        return needList;
    }

    public int getNearCount() {
        return nearCount;
    }
}
