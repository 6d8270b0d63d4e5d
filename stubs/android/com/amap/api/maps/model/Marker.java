// Stand-in for the map SDK's com.amap.api.maps.model.Marker, written for this app.
package com.amap.api.maps.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A point on the map, shown as a small icon view whose tag is this marker. The map
 * ({@code AMap.addMarker}) makes markers and does the view work.
 */
public abstract class Marker {
    private final MarkerOptions mOptions;
    /** The icon view on the map. Views are transient: Gson reflects over app beans holding a Marker. */
    protected final transient ImageView mIcon;
    /** The shown info window view, or null. */
    protected transient View mInfoWindow;
    protected float mZIndex;

    protected Marker(Context context, MarkerOptions options) {
        mOptions = options;
        mIcon = new ImageView(context);
        mIcon.setImageResource(options.mIcon != null ? options.mIcon.mResId : android.R.drawable.ic_dialog_map);
        mIcon.setTag(this);
    }

    public LatLng getPosition() {
        return mOptions.mPosition;
    }

    public String getTitle() {
        return mOptions.mTitle;
    }

    public String getSnippet() {
        return mOptions.mSnippet;
    }

    public float getZIndex() {
        return mZIndex;
    }

    public boolean isInfoWindowShown() {
        return mInfoWindow != null;
    }

    /** The view shown as this marker's info window, or null when none is shown. */
    public View getInfoWindowView() {
        return mInfoWindow;
    }

    /** Higher z-index markers are drawn, and take taps, above lower ones. */
    public abstract void setZIndex(float zIndex);

    /** Shows the view from the map's info window adapter above this marker, closing any other. */
    public abstract void showInfoWindow();

    public abstract void hideInfoWindow();

    /** Takes this marker off the map. */
    public abstract void remove();
}
