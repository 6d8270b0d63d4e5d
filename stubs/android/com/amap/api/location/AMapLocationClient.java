// Stand-in for the location SDK's com.amap.api.location.AMapLocationClient, written for this app.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Gives one fix per {@link #startLocation()}: the last known location from Android's
 * LocationManager (GPS, then network), posted to the main looper. The caller must hold the
 * location permission.
 */
public class AMapLocationClient {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;

    public AMapLocationClient(Context context) {
        mContext = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    /** Options change nothing here: see {@link AMapLocationClientOption}. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) {
            fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        final AMapLocation location = fix != null ? new AMapLocation(fix)
                : new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location fix: neither GPS nor network has one");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onLocationChanged(location);
                }
            }
        });
    }

    /** Drops a fix not yet delivered. */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
