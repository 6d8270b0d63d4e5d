// Stand-in for the location SDK's com.amap.api.location.AMapLocation, written for this app.
package com.amap.api.location;

import android.location.Location;

/** A fix (error code 0), or an error code and the reason when there is none. */
public class AMapLocation extends Location {
    /** No fix from any provider. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private final int mErrorCode;
    private final String mErrorInfo;

    AMapLocation(Location fix) {
        super(fix);
        mErrorCode = 0;
        mErrorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        mErrorCode = errorCode;
        mErrorInfo = errorInfo;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }
}
