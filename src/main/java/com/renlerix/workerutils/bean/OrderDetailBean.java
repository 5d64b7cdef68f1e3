/*
 * Read-only view of one order as Gson parses it: the poster is in UserDTO, the photos are in
 * ImgListBean lists, and the craftsman quotes are in ReplenishmentListBean. ReplenishmentListBean
 * also serves as the outgoing quote request, because its boxed fields stay null until a setter
 * runs. A quote's craftsman reuses WorkerBean.ListBean and adds a phone number and years of work.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

/**
 * 订单详情。oneself：0 我是发单方，非 0 为工匠方，2 时手机号打码。
 * supplement 是 SupplementBean 的 JSON 文本；startWork 形如 "yyyy-MM-dd HH:mm:ss"；warranty / percent 没有时给 ""。
 */
public class OrderDetailBean {
    private int id;
    private int oneself;
    private int status;
    private int type;
    private int userIds;
    private String orderTitle;
    private String orderNo;
    private String createTime;
    private String typeName;
    private String phone;
    private String startWork;
    private String quantities;
    private String warranty;
    private String percent;
    /**
     * Holds a SupplementBean as text, so it must be parsed before service or quality can be read;
     * a null or empty value leaves nothing to parse.
     */
    private String supplement;
    private String site;
    private String provinceName;
    private String cityName;
    private int districtId;
    /**
     * The primitive money and coordinate fields read as 0 when the JSON omits them, so a real 0
     * cannot be told apart from a missing value.
     */
    private double budget;
    private double margin;
    private double quoteBudget;
    private double lat;
    private double lon;
    /**
     * userDTO and the three lists stay null when the response leaves them out, so readers check
     * them before iterating.
     */
    private UserDTO userDTO;
    private List<ImgListBean> imgList;
    private List<ImgListBean> finishImgList;
    private List<ReplenishmentListBean> replenishmentList;

    public int getId() {
        return id;
    }

    public int getOneself() {
        return oneself;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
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

    public String getCreateTime() {
        return createTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPhone() {
        return phone;
    }

    public String getStartWork() {
        return startWork;
    }

    public String getQuantities() {
        return quantities;
    }

    public String getWarranty() {
        return warranty;
    }

    public String getPercent() {
        return percent;
    }

    public String getSupplement() {
        return supplement;
    }

    public String getSite() {
        return site;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public double getBudget() {
        return budget;
    }

    public double getMargin() {
        return margin;
    }

    public double getQuoteBudget() {
        return quoteBudget;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public UserDTO getUserDTO() {
        return userDTO;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public List<ImgListBean> getFinishImgList() {
        return finishImgList;
    }

    public List<ReplenishmentListBean> getReplenishmentList() {
        return replenishmentList;
    }

    /**
     * 发布订单的用户。
     */
    public static class UserDTO {
        /**
         * It has no setters, so these values only come from parsed JSON.
         */
        private int id;
        private String nickName;
        private String mobile;

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * Not Serializable, unlike WorkerDetailBean.ImgListBean, so these image lists cannot travel
     * inside a Serializable extra.
     */
    public static class ImgListBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * 一条工匠报价，也是报价请求体（未设的字段 Gson 不输出）。status 为 2 表示中标。
     */
    public static class ReplenishmentListBean {
        /**
         * Boxed types let one class work in both directions. Parsed quotes fill id, userId,
         * createTime and status. A new quote sets only orderId, budget, secondAmount, remark and
         * unit, and Gson leaves the still-null fields out of the request.
         */
        private Integer id;
        private Integer orderId;
        private Integer userId;
        private Double budget;
        private Double secondAmount;
        private String remark;
        private String unit;
        private String createTime;
        private Integer status;
        private UserEnDTOBean userEnDTO;

        public Integer getId() {
            return id;
        }

        public void setOrderId(Integer orderId) {
            this.orderId = orderId;
        }

        public Integer getUserId() {
            return userId;
        }

        public Double getBudget() {
            return budget;
        }

        public void setBudget(Double budget) {
            this.budget = budget;
        }

        public Double getSecondAmount() {
            return secondAmount;
        }

        public void setSecondAmount(Double secondAmount) {
            this.secondAmount = secondAmount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Integer, so it is null when absent, and comparing it with an int through unboxing then
         * throws NullPointerException.
         */
        public Integer getStatus() {
            return status;
        }

        public UserEnDTOBean getUserEnDTO() {
            return userEnDTO;
        }

        /**
         * 报价的工匠。
         */
        public static class UserEnDTOBean extends WorkerBean.ListBean {
            /**
             * Inherits id, avatar, realName, typeName, distance, rank and alternative from
             * WorkerBean.ListBean, and with them Serializable, so Gson fills those keys here as
             * well.
             */
            private String mobile;
            private int workingYear;

            public String getMobile() {
                return mobile;
            }

            public int getWorkingYear() {
                return workingYear;
            }
        }
    }
}
