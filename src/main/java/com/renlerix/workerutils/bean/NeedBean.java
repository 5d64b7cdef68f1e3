/*
 * One page of nearby demands. Each item carries the poster's avatar and nickName, the title, site,
 * work type name, budget, coordinates and images. Nothing here assigns the fields, so an absent
 * key leaves 0 or 0.0 for primitives and null for Strings and the list.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

/**
 * 附近的需求（订单）。distance 为文本形式的 km 数。
 */
public class NeedBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String avatar;
        private String nickName;
        /**
         * Text, not a number, so comparing or sorting by it needs parsing first.
         */
        private String distance;
        private double budget;
        private String orderTitle;
        private String site;
        private String typeName;
        /**
         * Primitive doubles read 0.0 when absent, which is also a valid coordinate, so a missing
         * position looks like a real one.
         */
        private double lat;
        private double lon;
        /**
         * Null when the response has no image key; check it before iterating.
         */
        private List<ImageUrlBean> orderImgList;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getDistance() {
            return distance;
        }

        public double getBudget() {
            return budget;
        }

        public String getOrderTitle() {
            return orderTitle;
        }

        public String getSite() {
            return site;
        }

        public String getTypeName() {
            return typeName;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public List<ImageUrlBean> getOrderImgList() {
            return orderImgList;
        }
    }
}
