package com.renlerix.workerutils.bean;

import com.amap.api.maps.model.LatLng;

/**
 * 搜索到的一个地点。
 */
public class LocationBean {
    private String address;
    private String addressXq;
    private LatLng latLng;

    public LocationBean(String address, String addressXq, LatLng latLng) {
        this.address = address;
        this.addressXq = addressXq;
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressXq() {
        return addressXq;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
