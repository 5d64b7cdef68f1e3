/*
 * One page of nearby craftsmen as parsed from JSON. Only the nested ListBean is Serializable, so
 * single items can be passed in an Intent or Bundle but the whole page cannot.
 */
package com.renlerix.workerutils.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 附近工匠列表（一页）。distance 单位 km，rank 评分，alternative 成交量。
 */
public class WorkerBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Base class for WorkerDetailBean and for the quote craftsman in OrderDetailBean, so a field
     * added here appears in both and must itself be serializable.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String avatar;
        private String realName;
        private String typeName;
        private double distance;
        private double rank;
        private int alternative;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRealName() {
            return realName;
        }

        public String getTypeName() {
            return typeName;
        }

        public double getDistance() {
            return distance;
        }

        public double getRank() {
            return rank;
        }

        public int getAlternative() {
            return alternative;
        }
    }
}
