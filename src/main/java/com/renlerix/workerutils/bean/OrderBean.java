/*
 * One page of orders. status, type, the ids and the counts are ints, and budget and margin are
 * doubles, so absent keys read as 0. The String fields read as null.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

/**
 * 订单列表（一页）。type 为工种 id，userIds 为中标工匠的用户 id。
 */
public class OrderBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private int status;
        private int type;
        private double budget;
        private double margin;
        /**
         * A single int, 0 when the key is absent.
         */
        private int userIds;
        private String orderTitle;
        /**
         * The order number as a String, kept separate from the numeric id.
         */
        private String orderNo;
        private String phone;
        private String site;
        private int replenishmentCount;
        /**
         * Kept as the String the server sends, not parsed.
         */
        private String startWork;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public double getBudget() {
            return budget;
        }

        public double getMargin() {
            return margin;
        }

        public int getUserIds() {
            return userIds;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPhone() {
            return phone;
        }

        public String getSite() {
            return site;
        }

        public int getReplenishmentCount() {
            return replenishmentCount;
        }

        public String getStartWork() {
            return startWork;
        }
    }
}
