/*
 * One object serves both ways: getters read a card's details, and setters build the add or update
 * request. id and accountType only have setters, so they are write-only here. As boxed types they
 * stay null when unset, so a new card's body has no id.
 */
package com.renlerix.workerutils.bean;

/**
 * 银行卡详情，也是添加 / 修改银行卡的请求体。remark 为开户行，accountType 2 为银行卡。
 */
public class BankCardRequest {
    private Integer id;
    private String realName;
    private String mobile;
    private String accountNo;
    private String remark;
    private String imgUrl;
    private Integer accountType;

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setAccountType(Integer accountType) {
        this.accountType = accountType;
    }
}
