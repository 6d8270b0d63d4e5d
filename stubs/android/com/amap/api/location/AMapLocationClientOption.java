// Stand-in for the location SDK's com.amap.api.location.AMapLocationClientOption, written for this app.
package com.amap.api.location;

/**
 * Accepted for the app's calls; this stand-in always gives one fix, from GPS then network,
 * whatever the options say.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Battery_Saving
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }
}
