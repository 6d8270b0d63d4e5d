// Stand-in for the map SDK's com.amap.api.maps.model.BitmapDescriptor, written for this app.
package com.amap.api.maps.model;

/** A marker icon: a drawable resource. */
public final class BitmapDescriptor {
    final int mResId;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }
}
