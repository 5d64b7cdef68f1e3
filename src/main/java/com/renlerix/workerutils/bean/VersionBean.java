/*
 * Read-only latest-version record parsed from JSON: a numeric versionCode, a display versionName
 * and a text content.
 */
package com.renlerix.workerutils.bean;

/**
 * 最新版本信息。
 */
public class VersionBean {
    private int versionCode;
    private String versionName;
    private String content;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }
}
