/*
 * Request body built with setters. typeId is a primitive int, so it is always serialized and is 0
 * if never set. content, mobile and imgList stay null until set.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

/**
 * 提交反馈的请求体。
 */
public class FeedBackPostBean {
    private int typeId;
    private String content;
    private String mobile;
    private List<ImageUrlBean> imgList;

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setImgList(List<ImageUrlBean> imgList) {
        this.imgList = imgList;
    }
}
