// Stand-in for the map SDK's com.amap.api.maps.model.BitmapDescriptorFactory, written for this app.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
