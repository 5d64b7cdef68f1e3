/*
 * Data holder for summary totals (recommendedTotal and totalRebate as strings, count as an int,
 * invitation and invitationWithdraw as doubles) and a list of nested UserListBean entries, each
 * describing one user. Every field is read and written through a plain getter and setter, with no
 * checks and nothing derived.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

public class RecommendReward {
    /**
     * recommendedTotal : 0
     * totalRebate : 0
     * count : 0
     * invitation : 0
     * invitationWithdraw : 0
     * userList : []
     */

    private String recommendedTotal;
    /**
     * Kept as text like recommendedTotal, unlike the numeric invitation fields below, so the
     * sample value 0 arrives as "0".
     */
    private String totalRebate;
    private int count;
    private double invitation;
    private double invitationWithdraw;
    /**
     * Null until set; the sample's [] is the empty case, and callers must tell it apart from null.
     */
    private List<UserListBean> userList;

    public String getRecommendedTotal() {
        return recommendedTotal;
    }

    public void setRecommendedTotal(String recommendedTotal) {
        this.recommendedTotal = recommendedTotal;
    }

    public String getTotalRebate() {
        return totalRebate;
    }

    public void setTotalRebate(String totalRebate) {
        this.totalRebate = totalRebate;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getInvitation() {
        return invitation;
    }

    public void setInvitation(double invitation) {
        this.invitation = invitation;
    }

    public double getInvitationWithdraw() {
        return invitationWithdraw;
    }

    public void setInvitationWithdraw(double invitationWithdraw) {
        this.invitationWithdraw = invitationWithdraw;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    /**
     * Static, so an entry can be created without a RecommendReward instance.
     */
    public static class UserListBean {


        /**
         * nickName : 123
         * avatar : /static/image/bg_header.png
         * id : 5
         * invitation : 2
         * orderSum : 11
         */

        private String nickName;
        private String avatar;
        private int id;
        private double invitation;
        /**
         * A double, so the sample orderSum of 11 is held as 11.0.
         */
        private double orderSum;
        /**
         * mobile and userType have no entry in the sample above; if absent, they stay null and 0.
         */
        private String mobile;
        private int userType;

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getInvitation() {
            return invitation;
        }

        public void setInvitation(double invitation) {
            this.invitation = invitation;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public double getOrderSum() {
            return orderSum;
        }

        public void setOrderSum(double orderSum) {
            this.orderSum = orderSum;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
