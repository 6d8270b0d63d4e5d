// Stand-in for the map SDK's com.amap.api.maps.Projection, written for this app.
package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Web Mercator with 256 px tiles: the world is 256 * 2^zoom pixels wide, and the camera target
 * sits at the middle of the map view.
 */
public class Projection {
    private final AMap mMap;
    private final View mView;

    Projection(AMap map, View view) {
        mMap = map;
        mView = view;
    }

    /** The box seen by a view of this map's size centred on {@code target} at {@code zoom}. */
    public LatLngBounds getMapBounds(LatLng target, float zoom) {
        return new LatLngBounds(at(target, zoom, 0, mView.getHeight()), at(target, zoom, mView.getWidth(), 0));
    }

    /** The view pixel of {@code point} for the current camera. */
    public Point toScreenLocation(LatLng point) {
        CameraPosition camera = mMap.getCameraPosition();
        double scale = Math.pow(2, camera.zoom);
        return new Point((int) Math.round((x(point.longitude) - x(camera.target.longitude)) * scale + mView.getWidth() / 2.0),
                (int) Math.round((y(point.latitude) - y(camera.target.latitude)) * scale + mView.getHeight() / 2.0));
    }

    /** The point under view pixel (sx, sy) for a camera on {@code target} at {@code zoom}. */
    LatLng at(LatLng target, float zoom, double sx, double sy) {
        double scale = Math.pow(2, zoom);
        double wx = x(target.longitude) + (sx - mView.getWidth() / 2.0) / scale;
        double wy = y(target.latitude) + (sy - mView.getHeight() / 2.0) / scale;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - wy / 128)))), wx / 256 * 360 - 180);
    }

    /** World x at zoom 0 (0..256). */
    static double x(double longitude) {
        return (longitude + 180) / 360 * 256;
    }

    /** World y at zoom 0 (0 north .. 256 south). */
    static double y(double latitude) {
        double r = Math.toRadians(latitude);
        return 128 * (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI);
    }
}
