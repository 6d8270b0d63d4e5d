// Stand-in for the map SDK's com.amap.api.maps.AMap, written for this app.
package com.amap.api.maps;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The map of a {@link MapView}: camera, markers and listeners. Camera changes apply at once (no
 * animation); onCameraChangeFinish is then posted to the main looper.
 */
public class AMap {
    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 19;

    public interface OnMarkerClickListener {
        /** Returns true when handled; otherwise the marker's info window is shown. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mView;
    private final Projection mProjection;
    final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Markers on the map, in z-index order. */
    private final List<MapMarker> mMarkers = new ArrayList<>();
    private CameraPosition mCamera = CameraPosition.fromLatLngZoom(new LatLng(39.90923, 116.397428), 10);
    /** A box framed before the view had a size; framed again once it has one. */
    CameraUpdate mPendingBounds;
    private OnMarkerClickListener mMarkerClickListener;
    private OnMapClickListener mMapClickListener;
    private OnCameraChangeListener mCameraChangeListener;
    private InfoWindowAdapter mInfoWindowAdapter;

    AMap(MapView view) {
        mView = view;
        mProjection = new Projection(this, view);
    }

    public void moveCamera(CameraUpdate update) {
        mPendingBounds = update.bounds != null && mView.getWidth() == 0 ? update : null;
        LatLng target = update.target != null ? update.target : mCamera.target;
        float zoom = Float.isNaN(update.zoom) ? mCamera.zoom : update.zoom;
        if (update.bounds != null) {
            LatLng sw = update.bounds.southwest;
            LatLng ne = update.bounds.northeast;
            target = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            if (mPendingBounds == null) {
                // Half the box in zoom-0 pixels, each way from the centre.
                double halfWidth = (Projection.x(ne.longitude) - Projection.x(sw.longitude)) / 2;
                double halfHeight = Math.max(Projection.y(sw.latitude) - Projection.y(target.latitude),
                        Projection.y(target.latitude) - Projection.y(ne.latitude));
                double scale = Math.min((mView.getWidth() / 2.0 - update.padding) / halfWidth,
                        (mView.getHeight() / 2.0 - update.padding) / halfHeight);
                zoom = (float) (Math.log(scale) / Math.log(2));
            }
        }
        final CameraPosition camera = CameraPosition.fromLatLngZoom(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        mCamera = camera;
        place();
        if (mCameraChangeListener != null) {
            mCameraChangeListener.onCameraChange(camera);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCameraChangeListener != null) {
                    mCameraChangeListener.onCameraChangeFinish(camera);
                }
            }
        });
    }

    /** Same as {@link #moveCamera}: there is no animation here. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public Projection getProjection() {
        return mProjection;
    }

    public Marker addMarker(MarkerOptions options) {
        MapMarker marker = new MapMarker(options);
        mMarkers.add(marker);
        arrange();
        return marker;
    }

    /** Every marker on the map, in z-index order. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<Marker>(mMarkers);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    /** A tap on the map itself, at view pixel (x, y). */
    void onMapTap(float x, float y) {
        if (mMapClickListener != null) {
            mMapClickListener.onMapClick(mProjection.at(mCamera.target, mCamera.zoom, x, y));
        }
    }

    /** Puts every marker view and info window at its projected place. */
    void place() {
        for (MapMarker marker : mMarkers) {
            marker.place();
        }
    }

    /** Orders the marker views by z-index (stable), with info windows above all markers. */
    private void arrange() {
        Collections.sort(mMarkers, new Comparator<MapMarker>() {
            @Override
            public int compare(MapMarker a, MapMarker b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
        for (MapMarker marker : mMarkers) {
            marker.toFront(false);
        }
        for (MapMarker marker : mMarkers) {
            marker.toFront(true);
        }
    }

    private final class MapMarker extends Marker {
        MapMarker(MarkerOptions options) {
            super(mView.getContext(), options);
            mIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMarkerClickListener == null || !mMarkerClickListener.onMarkerClick(MapMarker.this)) {
                        showInfoWindow();
                    }
                }
            });
            mView.addView(mIcon, wrap());
        }

        /** Icon anchored at its bottom centre; the info window right above the icon. */
        void place() {
            Point p = mProjection.toScreenLocation(getPosition());
            mIcon.setTranslationX(p.x - mIcon.getWidth() / 2f);
            mIcon.setTranslationY(p.y - mIcon.getHeight());
            if (mInfoWindow != null) {
                mInfoWindow.setTranslationX(p.x - mInfoWindow.getWidth() / 2f);
                mInfoWindow.setTranslationY(p.y - mIcon.getHeight() - mInfoWindow.getHeight());
            }
        }

        /** Brings the icon, or the info window when shown, above the other children. */
        void toFront(boolean infoWindow) {
            View view = infoWindow ? mInfoWindow : mIcon;
            if (view != null) {
                view.bringToFront();
            }
        }

        @Override
        public void setZIndex(float zIndex) {
            mZIndex = zIndex;
            arrange();
        }

        /** Without an adapter view, a plain box with the title. */
        @Override
        public void showInfoWindow() {
            for (MapMarker marker : mMarkers) {
                marker.hideInfoWindow();
            }
            View window = mInfoWindowAdapter != null ? mInfoWindowAdapter.getInfoWindow(this) : null;
            if (window == null) {
                TextView title = new TextView(mView.getContext());
                title.setText(getTitle());
                title.setBackgroundColor(Color.WHITE);
                window = title;
            }
            // Taps on the window stay off the map.
            window.setClickable(true);
            mInfoWindow = window;
            mView.addView(window, wrap());
            place();
        }

        @Override
        public void hideInfoWindow() {
            mView.removeView(mInfoWindow);
            mInfoWindow = null;
        }

        @Override
        public void remove() {
            hideInfoWindow();
            mView.removeView(mIcon);
            mMarkers.remove(this);
        }
    }

    private static FrameLayout.LayoutParams wrap() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
