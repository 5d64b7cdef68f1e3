package com.renlerix.workerutils.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.amap.api.maps.MapView;

/**
 * The map view of the layouts (R.id.map in activity_near_worker).
 */
public class MyMapView extends MapView {

    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
