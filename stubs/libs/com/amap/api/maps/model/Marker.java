// Stand-in for AMap 3D's Marker (not served usably): a marker kept by the stand-in AMap; only the members this app calls.
package com.amap.api.maps.model;

public final class Marker {
    private final LatLng position;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }
}
