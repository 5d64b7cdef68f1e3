/*
 * Same status, error and data layout as BaseData but without an isSuccess helper, so status has to
 * be compared directly; data lists the uploaded image addresses.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

/**
 * 多图上传的返回（不经 BaseData 包装）：data 为图片地址。
 */
public class UploadImageResp {
    private int status;
    private String error;
    private List<String> data;

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public List<String> getData() {
        return data;
    }
}
