// Stand-in for the location SDK's com.amap.api.location.AMapLocationListener, written for this app.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
