/*
 * Read-only sign-in state filled by Gson, plus a ListBean constructor for building day entries
 * locally.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

/**
 * 签到状态。signed：今天已签到；isSign 为 true 时一轮已结束，从第 1 天重新显示。
 */
public class SignBean {
    private boolean signed;
    private boolean isSign;
    private List<ListBean> list;

    public boolean isSigned() {
        return signed;
    }

    public boolean isIsSign() {
        return isSign;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 某一天的签到红包；id 为 0 表示还没签到的占位。
     */
    public static class ListBean {
        private int id;
        private int day;
        private double redEnvelopes;

        /**
         * No-arg constructor that Gson uses when it creates day entries from JSON.
         */
        public ListBean() {
        }

        /**
         * Builds a local day entry whose redEnvelopes stays 0; for example, new ListBean(0, 3)
         * stands for an unsigned third day.
         */
        public ListBean(int id, int day) {
            this.id = id;
            this.day = day;
        }

        public int getId() {
            return id;
        }

        public int getDay() {
            return day;
        }

        public double getRedEnvelopes() {
            return redEnvelopes;
        }
    }
}
