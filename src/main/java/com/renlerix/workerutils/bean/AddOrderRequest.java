/*
 * Request body with setters only. Its number fields are boxed Integer and Double, so one never set
 * stays null and is left out of the JSON, while a primitive would be sent as 0. orderImgList
 * carries ImageUrlBean entries and quoteDTO nests a QuoteBean.
 */
package com.renlerix.workerutils.bean;

import java.util.List;

/**
 * 发布 / 确认订单的请求体；未设的字段 Gson 不输出（新发布不带 id）。type 为工种 id。
 */
public class AddOrderRequest {
    private Integer id;
    private String orderTitle;
    private String site;
    private String phone;
    private String quantities;
    /**
     * A String, sent exactly as the caller formatted it.
     */
    private String startWork;
    private Double budget;
    private Double margin;
    private String supplement;
    /**
     * districtId is a String while type is an Integer.
     */
    private String districtId;
    private Integer type;
    /**
     * lat and lon travel together. If either is left null, only the other is sent.
     */
    private Double lat;
    private Double lon;
    /**
     * Each entry carries its own type and imgUrl; a null list is left out.
     */
    private List<ImageUrlBean> orderImgList;
    private QuoteBean quoteDTO;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQuantities(String quantities) {
        this.quantities = quantities;
    }

    public void setStartWork(String startWork) {
        this.startWork = startWork;
    }

    public void setBudget(Double budget) {
        this.budget = budget;
    }

    public void setMargin(Double margin) {
        this.margin = margin;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setOrderImgList(List<ImageUrlBean> orderImgList) {
        this.orderImgList = orderImgList;
    }

    public void setQuoteDTO(QuoteBean quoteDTO) {
        this.quoteDTO = quoteDTO;
    }
}
