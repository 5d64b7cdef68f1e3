/*
 * Read-only sign-in reward summary: packMoney is the total, and list holds one ListBean per day
 * with its day number and that day's redEnvelopes amount.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

/**
 * 签到红包：总额与每天的红包。
 */
public class RedPacketBean {
    private double packMoney;
    private List<ListBean> list;

    public double getPackMoney() {
        return packMoney;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String createTime;
        private int day;
        private double redEnvelopes;

        public String getCreateTime() {
            return createTime;
        }

        public int getDay() {
            return day;
        }

        public double getRedEnvelopes() {
            return redEnvelopes;
        }
    }
}
