/*
 * Extends WorkerBean.ListBean, so one Gson parse fills the shared id, avatar, name, distance and
 * rating fields along with the profile text below, and the whole object inherits Serializable. Its
 * own ImgListBean is Serializable because the image list is serialized with it. The same-named
 * class in OrderDetailBean is not, and would fail with NotSerializableException.
 */
package com.renlerix.workerutils.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工匠详情。Serializable：放进 WorkerInfoFragment 的参数。gender："1" 男，"2" 女，"0" 未知。
 */
public class WorkerDetailBean extends WorkerBean.ListBean {
    private String gender;
    private String direct;
    private String deputy;
    private String education;
    private String experience;
    private String cultivate;
    private String abstracts;
    private String slogan;
    private List<ImgListBean> imgList;

    public String getGender() {
        return gender;
    }

    public String getDirect() {
        return direct;
    }

    public String getDeputy() {
        return deputy;
    }

    public String getEducation() {
        return education;
    }

    public String getExperience() {
        return experience;
    }

    public String getCultivate() {
        return cultivate;
    }

    public String getAbstracts() {
        return abstracts;
    }

    public String getSlogan() {
        return slogan;
    }

    public List<ImgListBean> getImgList() {
        return imgList;
    }

    public static class ImgListBean implements Serializable {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
