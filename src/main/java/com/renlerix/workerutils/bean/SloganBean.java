/*
 * Read-only slogan template text, filled by Gson from the response.
 */
package com.renlerix.workerutils.bean;

/**
 * 服务口号模板。
 */
public class SloganBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
