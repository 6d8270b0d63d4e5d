/*
 * Shows a route's ends on an AMap MapView, using the two points launchMe stored in the intent. The
 * destination is always marked. The camera either zooms onto it alone, with a toast when the start
 * is absent, or frames both markers with padding converted from dp to pixels. The map view's
 * lifecycle is passed on by hand: onCreate in initView, resume and pause through the doIn hooks,
 * and onDestroy through a destroy listener registered in the constructor.
 */
package com.pelretor.tiaojiebao.modules.map;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.cyrarex.AppPatternLayoutInfo;
import com.pelretor.tiaojiebao.modules.home.BaseActivity;
import com.pelretor.util.T;

import cyrarex.android.activities.extenders.ActivityCommonEventListenerBase;
import cyrarex.android.activities.extenders.IActivityExtender;
import cyrarex.android.utilities.event.EventArgs;

/**
 * The route from the current fix to the chosen point: both ends marked and framed, or only the
 * destination while there is no fix yet.
 */
public class RouteActivity extends BaseActivity {
    private static final String INTENT_FROM = "from";
    private static final String INTENT_TO = "to";
    /** Zoom used to show the destination alone. */
    private static final float ZOOM_LEVEL = 15f;
    /** Margin around the framed ends, in dp. */
    private static final int PADDING_DP = 48;

    @BindView(R.id.map)
    MapView mMapView;

    /**
     * The listener reads mMapView only when the destroy event fires, so the field does not need to
     * be bound while the constructor runs.
     */
    public RouteActivity() {
        forDestroy().add(this, new ActivityCommonEventListenerBase() {
            @Override
            public void onEvent(IActivityExtender sender, EventArgs args) {
                mMapView.onDestroy();
            }
        });
    }

    @Override
    protected void initView() {
        // No saved state is passed to the map view, so it starts afresh each time and the camera
        // is set again below.
        mMapView.onCreate(null);
        AMap map = mMapView.getMap();
        // LatLng is Parcelable, so the points come back from the extras launchMe wrote. A missing
        // extra reads as null.
        LatLng from = getIntent().getParcelableExtra(INTENT_FROM);
        LatLng to = getIntent().getParcelableExtra(INTENT_TO);
        map.addMarker(new MarkerOptions().position(to).title(getString(R.string.route_to)));
        if (from == null) {
            // With no start point, the camera centres on the destination at zoom 15 and a toast
            // reports that there is no fix.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(to, ZOOM_LEVEL));
            T.showShort(R.string.route_no_fix);
        } else {
            map.addMarker(new MarkerOptions().position(from).title(getString(R.string.route_from)));
            // dp to pixels, truncated by the cast: density 2.0 gives 96 px, and density 1.5 gives
            // 72 px.
            int padding = (int) (PADDING_DP * getResources().getDisplayMetrics().density);
            // The bounds hold exactly the two ends, so the camera fits both markers with that
            // padding on every side.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.builder().include(from).include(to).build(), padding));
        }
    }

    @Override
    protected void doInResume() {
        // Forwards resume to the map view, as MapView needs for rendering.
        mMapView.onResume();
    }

    @Override
    protected void doInPause() {
        // Forwards pause to the map view, paired with the resume call above.
        mMapView.onPause();
    }

    @Override
    protected AppPatternLayoutInfo getAppPatternLayoutInfo() {
        // A plain AppPatternLayoutInfo; this activity sets nothing on it.
        return new AppPatternLayoutInfo();
    }

    @Override
    public Integer getNameResId() {
        return R.string.title_route;
    }

    @Override
    public Integer getLayoutResId() {
        return R.layout.activity_route;
    }

    /**
     * from is null while the map has no fix yet.
     */
    public static void launchMe(Activity activity, LatLng from, LatLng to) {
        // The extras use the same keys initView reads, so renaming a key must change both places.
        Intent intent = new Intent(activity, RouteActivity.class);
        intent.putExtra(INTENT_FROM, from);
        intent.putExtra(INTENT_TO, to);
        activity.startActivity(intent);
    }
}
