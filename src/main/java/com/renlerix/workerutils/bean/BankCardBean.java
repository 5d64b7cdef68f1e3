/*
 * Holds the user's card list. Only the ListBean items are Serializable, not this wrapper, so a
 * single card can be passed through an Intent.
 */
package com.renlerix.workerutils.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的银行卡列表。
 */
public class BankCardBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一张银行卡。remark 为开户行，isDefault 为 1 表示默认卡。可序列化，供选卡页回传。
     */
    public static class ListBean implements Serializable {
        /**
         * Each field is an int or a String, so serializing an item needs nothing further.
         */
        private int id;
        private String realName;
        private String accountNo;
        private String remark;
        private String mobile;
        private String imgUrl;
        /**
         * An int flag; an absent key reads as 0.
         */
        private int isDefault;

        public int getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getRemark() {
            return remark;
        }

        public String getMobile() {
            return mobile;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}
