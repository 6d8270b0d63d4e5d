// Stand-in for the map SDK's com.amap.api.maps.model.LatLng, written for this app.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A geographic point in degrees. */
public final class LatLng implements Parcelable {
    public final double latitude;
    public final double longitude;

    /**
     * This stub stores latitude and longitude as given; the map SDK's LatLng clamps latitude to
     * -90..90 and wraps longitude into -180..180.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLng
                && Double.doubleToLongBits(latitude) == Double.doubleToLongBits(((LatLng) o).latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(((LatLng) o).longitude);
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(latitude) * 31 + Double.doubleToLongBits(longitude);
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel source) {
            return new LatLng(source.readDouble(), source.readDouble());
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };
}
