/*
 * A mutable profile that Gson both fills and writes out. Setters exist for the editable fields,
 * while id, tokenId, mobile, terraceApprove and typeName have getters only and come solely from
 * parsed data. Boxed fields tell "not set" apart from 0, whereas the primitive id, isPush and
 * isSign are always written.
 */
package com.renlerix.workerutils.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 登录用户 / 工匠申请资料。Serializable：作为 "item" 在页面间传递；App 以 Gson 缓存。
 * terraceApprove：0 已通过，1 未申请，2 审核中，3 被驳回。isPush / isSign 为 1 表示关闭。
 * 包装类型的字段为空时 Gson 不输出。
 */
public class UserDetailBean implements Serializable {
    private int id;
    private String tokenId;
    private String mobile;
    private String nickName;
    private String avatar;
    private String gender;
    private String realName;
    private String idNumber;
    /**
     * Null when the response omits it, and unboxing it into an int comparison such as == 0 then
     * throws NullPointerException, so check for null first.
     */
    private Integer terraceApprove;
    /**
     * Settable, unlike terraceApprove; left null, it is omitted from Gson output.
     */
    private Integer workerId;
    private String typeName;
    private String direct;
    private String deputy;
    /**
     * provinceId and cityId have setters but no getters, so they only travel outward in serialized
     * output; districtId has both.
     */
    private Integer provinceId;
    private Integer cityId;
    private Integer districtId;
    private String provinces;
    private String regions;
    private String working;
    private String slogan;
    private String cultivate;
    private String experience;
    private String abstracts;
    private String education;
    /**
     * Boxed coordinates, so an unknown position is null and omitted rather than written as 0.0,
     * 0.0.
     */
    private Double lat;
    private Double lon;
    /**
     * imgList can be read and replaced, but userImgList can only be set, so its contents show up
     * only in the serialized form.
     */
    private List<ImageUrlBean> imgList;
    private List<ImageUrlBean> userImgList;
    /**
     * Primitives default to 0, so a new instance serializes isPush and isSign as 0, not the value
     * 1 that marks them closed; turning one off means calling its setter with 1.
     */
    private int isPush;
    private int isSign;

    public int getId() {
        return id;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public Integer getTerraceApprove() {
        return terraceApprove;
    }

    public Integer getWorkerId() {
        return workerId;
    }

    public void setWorkerId(Integer workerId) {
        this.workerId = workerId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getDeputy() {
        return deputy;
    }

    public void setDeputy(String deputy) {
        this.deputy = deputy;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Integer districtId) {
        this.districtId = districtId;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getRegions() {
        return regions;
    }

    public void setRegions(String regions) {
        this.regions = regions;
    }

    public String getWorking() {
        return working;
    }

    public void setWorking(String working) {
        this.working = working;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getCultivate() {
        return cultivate;
    }

    public void setCultivate(String cultivate) {
        this.cultivate = cultivate;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getAbstracts() {
        return abstracts;
    }

    public void setAbstracts(String abstracts) {
        this.abstracts = abstracts;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public List<ImageUrlBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImageUrlBean> imgList) {
        this.imgList = imgList;
    }

    public void setUserImgList(List<ImageUrlBean> userImgList) {
        this.userImgList = userImgList;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }
}
