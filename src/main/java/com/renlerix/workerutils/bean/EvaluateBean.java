/*
 * One page of reviews. Each item has the reviewer's nickName and avatar, a rank, a comment and a
 * createTime.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

/**
 * 工匠收到的评价列表。
 */
public class EvaluateBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String nickName;
        private String avatar;
        /**
         * A double, so fractional ratings are kept.
         */
        private double rank;
        private String comment;
        /**
         * Kept as the String the server sends, not parsed.
         */
        private String createTime;

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public double getRank() {
            return rank;
        }

        public String getComment() {
            return comment;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
