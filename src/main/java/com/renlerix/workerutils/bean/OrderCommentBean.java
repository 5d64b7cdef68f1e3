/*
 * A write-only request body for posting a review, filled through setters and serialized by Gson
 * from the private fields. Because rank, orderId and userIds are primitives, they are always sent,
 * as 0 when no setter was called. An unset label, comment or image list stays null.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

/**
 * 发布评价的请求体。userIds 为被评价工匠的用户 id。
 */
public class OrderCommentBean {
    private float rank;
    private String label;
    private String comment;
    private List<ImageUrlBean> commentImgList;
    private int orderId;
    private int userIds;

    public void setRank(float rank) {
        this.rank = rank;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentImgList(List<ImageUrlBean> commentImgList) {
        this.commentImgList = commentImgList;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setUserIds(int userIds) {
        this.userIds = userIds;
    }
}
