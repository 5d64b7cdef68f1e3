/*
 * One page of withdrawal requests. status is a plain int and its codes are not defined in this
 * class.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

/**
 * 提现申请记录。
 */
public class DepositLogBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        /**
         * A primitive double, so an absent amount reads 0.0.
         */
        private double applyAmount;
        private int status;
        private String accountNo;
        private String createTime;

        public int getId() {
            return id;
        }

        public double getApplyAmount() {
            return applyAmount;
        }

        public int getStatus() {
            return status;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
