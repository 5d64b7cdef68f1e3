/*
 * Generic envelope that Gson fills for wrapped responses; data stays null when the key is absent,
 * even if status is 200.
 */
package com.renlerix.workerutils.net;

/**
 * 接口返回的外层包装：{"status":..,"error":..,"data":..}；status 为 200 时成功。
 */
public class BaseData<T> {
    private int status;
    private String error;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return status == 200;
    }
}
