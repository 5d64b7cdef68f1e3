/*
 * Holds an address, the addressXq text and an AMap LatLng. The fields are set only by the
 * constructor and have no setters, so an instance does not change after it is built.
 */
package com.renlerix.workerutils.bean;

import com.amap.api.maps.model.LatLng;

/**
 * One used address (kept as JSON by SharedHistoryAddress).
 */
public class HistoryAddressData {
    private String address;
    private String addressXq;
    private LatLng latLng;

    public HistoryAddressData(String address, String addressXq, LatLng latLng) {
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
