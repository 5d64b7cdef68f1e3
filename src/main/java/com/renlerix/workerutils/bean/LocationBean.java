/*
 * Adds no fields, so a search result can be used anywhere a HistoryAddressData is expected.
 */
package com.renlerix.workerutils.bean;

import com.amap.api.maps.model.LatLng;

/**
 * 搜索到的一个地点。
 */
public class LocationBean extends HistoryAddressData {

    public LocationBean(String address, String addressXq, LatLng latLng) {
        super(address, addressXq, latLng);
    }
}
