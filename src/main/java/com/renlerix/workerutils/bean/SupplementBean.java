/*
 * Every field has a getter and a setter, so the same class can be filled on the form and read back
 * after parsing. service and selQuality are primitives, so an unset one is serialized as 0, which
 * matches none of the listed codes. matter, period, quality and brand stay null when unset, and
 * Gson drops them.
 */
package com.renlerix.workerutils.bean;

/**
 * 订单补充说明，以 JSON 文本存在订单的 supplement 里。
 * service：1 纯人工，2 代工代料，3 其他方式；selQuality 为 1 时质量按国家或地方规范。
 */
public class SupplementBean {
    private String matter;
    private int service;
    private String period;
    private int selQuality;
    private String quality;
    private String brand;

    public String getMatter() {
        return matter;
    }

    public void setMatter(String matter) {
        this.matter = matter;
    }

    public int getService() {
        return service;
    }

    public void setService(int service) {
        this.service = service;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public int getSelQuality() {
        return selQuality;
    }

    public void setSelQuality(int selQuality) {
        this.selQuality = selQuality;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
