// Stand-in for the map SDK's com.amap.api.maps.MapView, written for this app.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * A plain view holding an {@link AMap}: no tiles are drawn; markers and info windows are child
 * views at their projected places. Taps off the markers go to the map's OnMapClickListener.
 */
public class MapView extends FrameLayout {
    private static final String KEY_TARGET = "MapView.target";
    private static final String KEY_ZOOM = "MapView.zoom";

    private final AMap mMap = new AMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return mMap;
    }

    /** Restores the camera saved by {@link #onSaveInstanceState(Bundle)}. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_TARGET)) {
            LatLng target = savedInstanceState.getParcelable(KEY_TARGET);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, savedInstanceState.getFloat(KEY_ZOOM)));
        }
    }

    /** Nothing to resume: there is no renderer. */
    public void onResume() {
    }

    /** Nothing to pause: there is no renderer. */
    public void onPause() {
    }

    /** Drops camera callbacks not yet delivered. */
    public void onDestroy() {
        mMap.mHandler.removeCallbacksAndMessages(null);
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = mMap.getCameraPosition();
        outState.putParcelable(KEY_TARGET, camera.target);
        outState.putFloat(KEY_ZOOM, camera.zoom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mMap.mPendingBounds != null) {
            mMap.moveCamera(mMap.mPendingBounds);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mMap.place();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mMap.onMapTap(event.getX(), event.getY());
        }
        return true;
    }
}
