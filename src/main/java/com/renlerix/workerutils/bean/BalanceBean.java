/*
 * Account balance as read from the server, with getters only. The money amounts are primitive
 * doubles and read 0.0 when a key is absent. cardNumber is null when absent and imazamox is 0.
 */
package com.renlerix.workerutils.bean;

/**
 * 账户余额。imazamox 为金豆数。
 */
public class BalanceBean {
    private double grossMoney;
    private double usableMoney;
    private double freezeMoney;
    private double withdrawMoney;
    private double guaranteeMoney;
    private String cardNumber;
    private int imazamox;

    public double getGrossMoney() {
        return grossMoney;
    }

    public double getUsableMoney() {
        return usableMoney;
    }

    public double getFreezeMoney() {
        return freezeMoney;
    }

    public double getWithdrawMoney() {
        return withdrawMoney;
    }

    public double getGuaranteeMoney() {
        return guaranteeMoney;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getImazamox() {
        return imazamox;
    }
}
