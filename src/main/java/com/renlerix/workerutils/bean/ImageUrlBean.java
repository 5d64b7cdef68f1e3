/*
 * An image reference, Serializable since both fields are. The single-argument constructor leaves
 * type at its int default.
 */
package com.renlerix.workerutils.bean;

import java.io.Serializable;

/**
 * 一张图片。type：1 身份证正面，3 其他照片，5 头像；只传地址时为 0。
 */
public class ImageUrlBean implements Serializable {
    private int type;
    private String imgUrl;

    public ImageUrlBean(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public ImageUrlBean(int type, String imgUrl) {
        this.type = type;
        this.imgUrl = imgUrl;
    }

    public int getType() {
        return type;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
