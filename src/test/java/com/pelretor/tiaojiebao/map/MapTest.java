/*
 * Drives the organisation map from Home with Robolectric. A marker is any MapView child whose tag
 * is a Marker, and a position identifies a marker only by exact LatLng equality. openMap sets
 * permissions and the last known GPS location before opening MapActivity, so the camera and the
 * route start from that fix or from none. The tests then wait for marker counts, move the camera,
 * search by organisation or person, open the list and detail screens, and follow a marker's
 * navigate link to RouteActivity. inView asks the server directly for the organisations in the
 * current box, so the shown count can be checked against it.
 */
package com.pelretor.tiaojiebao.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonParser;
import com.pelretor.tiaojiebao.AppHost;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.modules.main.HomePageActivity;
import com.pelretor.tiaojiebao.modules.map.MapActivity;
import com.pelretor.tiaojiebao.modules.map.RouteActivity;
import com.pelretor.tiaojiebao.modules.map.ServiceDetailActivity;
import com.pelretor.tiaojiebao.modules.map.ServiceListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The map of organisations, its searches, its list of points and the route. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /**
     * The five permissions, granted or denied together. onRequestPermissionsResult is fed this
     * same array, with only the first result set to denied.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Last known location given to the map; the camera is expected to centre on exactly this
     * point.
     */
    private static final LatLng FIX = new LatLng(31.225, 121.525);
    /**
     * Position of the medical committee's marker. Searches, the info window and the route all find
     * it by exact equality with this value.
     */
    private static final LatLng YITIAOWEI = new LatLng(31.215, 121.545);
    /**
     * A point whose marker is alone in the visible box when the map is centred on it at zoom 13.
     */
    private static final LatLng JIAOTIAOWEI = new LatLng(31.115, 121.575);

    @Test
    public void centresOnFixShowsMarkersOfTheViewAndTheirWindows() throws Exception {
        MapActivity map = openMap(FIX, true);
        MapView view = (MapView) map.findViewById(R.id.map);
        AMap amap = view.getMap();
        // 22 markers at the opening zoom; the count is polled because markers are added after the
        // map opens.
        AppHost.until(() -> markers(view).size() == 22);
        AppHost.settle();
        assertEquals(FIX, amap.getCameraPosition().target);

        amap.moveCamera(CameraUpdateFactory.zoomTo(13));
        // At zoom 13 the server's count for the visible box must lie strictly between 0 and 22, so
        // the map both drops some markers and keeps some. The map must then show exactly that
        // many, each inside the box.
        int inView = inView(amap);
        assertTrue(inView > 0 && inView < 22);
        AppHost.until(() -> markers(view).size() == inView);
        LatLngBounds box = bounds(amap);
        for (Marker marker : markers(view)) {
            assertTrue(inside(box, marker.getPosition()));
        }
        // Centring on JIAOTIAOWEI at zoom 13 must leave its marker as the only one.
        amap.moveCamera(CameraUpdateFactory.changeLatLng(JIAOTIAOWEI));
        AppHost.until(() -> markers(view).size() == 1 && marker(view, JIAOTIAOWEI) != null);
        // Zooming back out to 10 brings all 22 back, so markers are added again, not only removed.
        amap.moveCamera(CameraUpdateFactory.zoomTo(10));
        AppHost.until(() -> markers(view).size() == 22);

        // Clicking the marker's icon view opens its window, whose text holds the address, the
        // phone and the name on three lines.
        iconOf(view, YITIAOWEI).performClick();
        assertEquals("地址：浦东新区锦绣路1500号\n电话：021-58007001\n浦东新区医疗纠纷人民调解委员会", info(view, YITIAOWEI));
    }

    /** Organisation and person searches move to the chosen one and highlight it; no match is told; denial is told. */
    @Test
    public void searchesNoMatchAndDeniedPermission() throws Exception {
        MapActivity map = openMap(FIX, true);
        MapView view = (MapView) map.findViewById(R.id.map);
        AppHost.until(() -> markers(view).size() == 22);
        AppHost.settle();

        // Searching 医疗 must offer exactly one organisation. Choosing it centres the camera on its
        // marker, raises it to z-index 10 and opens its window.
        search(map, R.id.et_org, R.id.btn_org_search, "医疗", "浦东新区医疗纠纷人民调解委员会");
        AppHost.until(() -> marker(view, YITIAOWEI) != null && marker(view, YITIAOWEI).getZIndex() == 10);
        assertEquals(YITIAOWEI, view.getMap().getCameraPosition().target);
        assertTrue(marker(view, YITIAOWEI).isInfoWindowShown());
        AppHost.settle();

        // A person search leads to the organisation at JIAOTIAOWEI, which is highlighted the same
        // way.
        search(map, R.id.et_person, R.id.btn_person_search, "彭", "彭军");
        AppHost.until(() -> marker(view, JIAOTIAOWEI) != null && marker(view, JIAOTIAOWEI).getZIndex() == 10);
        assertEquals(JIAOTIAOWEI, view.getMap().getCameraPosition().target);

        ((EditText) map.findViewById(R.id.et_org)).setText("不存在的组织");
        // A name with no match produces a toast and no choice dialog.
        map.findViewById(R.id.btn_org_search).performClick();
        AppHost.until(() -> "暂无相关数据".equals(ShadowToast.getTextOfLatestToast()));

        // A second map with permissions denied and no fix; the permission result is delivered by
        // hand with request code 1.
        MapActivity denied = openMap(null, false);
        int[] results = new int[PERMISSIONS.length];
        // The other results stay 0, which is PERMISSION_GRANTED, so only fine location is refused,
        // and that alone brings the toast.
        results[0] = PackageManager.PERMISSION_DENIED;
        denied.onRequestPermissionsResult(1, PERMISSIONS, results);
        assertEquals("权限被拒绝，无法定位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listOfShownPointsFilterCallAndDetail() throws Exception {
        MapActivity map = openMap(FIX, true);
        MapView view = (MapView) map.findViewById(R.id.map);
        AppHost.until(() -> markers(view).size() == 22);
        map.findViewById(R.id.tv_list).performClick();
        ServiceListActivity list = AppHost.next(map, ServiceListActivity.class);
        // The list shows the same 22 points as the map.
        ListView rows = list.findViewById(R.id.lv_search);
        assertEquals(22, rows.getAdapter().getCount());

        EditText search = list.findViewById(R.id.et_search);
        search.setText("梅花路");
        // Both keyword searches must leave exactly one row.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, rows.getAdapter().getCount());
        search.setText("陆家嘴");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, rows.getAdapter().getCount());
        // The row is built with getView rather than taken from the screen, and its buttons are
        // clicked directly.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("浦东新区东昌路568号", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        row.findViewById(R.id.btn_call).performClick();
        // The call button starts an ACTION_DIAL intent with the organisation's number as a tel:
        // URI, not a direct call.
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-58001001", dial.getDataString());
        row.findViewById(R.id.rl_root).performClick();
        ServiceDetailActivity detail = AppHost.next(list, ServiceDetailActivity.class);
        // The detail screen lists two people; the second row's name, role and department are
        // checked.
        assertEquals("服务网点：陆家嘴调委会", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        ListView users = detail.findViewById(R.id.lv_user);
        assertEquals(2, users.getAdapter().getCount());
        View user = users.getAdapter().getView(1, null, users);
        assertEquals("姓名：陈美华", ((TextView) user.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("职责：调解员", ((TextView) user.findViewById(R.id.tv_role)).getText().toString());
        assertEquals("部门：陆家嘴街道人民调解委员会", ((TextView) user.findViewById(R.id.tv_dept)).getText().toString());
    }

    /** The route: from the fix to the marker, both marked and framed; with no fix the destination alone. */
    @Test
    public void routeFromFixOrToDestinationAlone() throws Exception {
        RouteActivity route = route(openMap(FIX, true));
        MapView view = (MapView) route.findViewById(R.id.map);
        // The route's markers are only read once the map view has a width.
        AppHost.until(() -> view.getWidth() > 0);
        List<Marker> ends = markers(view);
        // Two markers, start and destination, both inside the bounds the camera frames.
        assertEquals(2, ends.size());
        LatLngBounds box = bounds(view.getMap());
        for (Marker end : ends) {
            assertTrue(inside(box, end.getPosition()));
        }
        assertTrue(marker(view, FIX) != null && marker(view, YITIAOWEI) != null);

        // With no fix, only the destination is marked and the camera centres on it.
        route = route(openMap(null, true));
        MapView alone = (MapView) route.findViewById(R.id.map);
        assertEquals(1, markers(alone).size());
        assertEquals(YITIAOWEI, markers(alone).get(0).getPosition());
        assertEquals(YITIAOWEI, alone.getMap().getCameraPosition().target);
    }

    /** Opens the map from Home, its permissions granted or denied, with `fix` (or none) as the last known location. */
    private static MapActivity openMap(LatLng fix, boolean granted) throws Exception {
        if (granted) {
            // Permissions are set on the application's shadow before MapActivity starts, so its
            // first check sees them.
            shadowOf(application()).grantPermissions(PERMISSIONS);
        } else {
            shadowOf(application()).denyPermissions(PERMISSIONS);
        }
        Location location = null;
        if (fix != null) {
            location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(fix.latitude);
            location.setLongitude(fix.longitude);
        }
        // A null location clears the last known fix, which is what gives the no-fix cases.
        shadowOf((LocationManager) application().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // Home is tab 0; the map is reached through its tv_map entry.
        HomePageActivity home = AppHost.tab(AppHost.startApp(), 0, HomePageActivity.class);
        home.findViewById(R.id.tv_map).performClick();
        return AppHost.next(home, MapActivity.class);
    }

    /** Taps the medical committee's marker and its window's navigate link. */
    private static RouteActivity route(MapActivity map) {
        MapView view = (MapView) map.findViewById(R.id.map);
        // The marker must exist before its icon can be found and clicked.
        AppHost.until(() -> marker(view, YITIAOWEI) != null);
        iconOf(view, YITIAOWEI).performClick();
        // The navigate link lives in the info window opened by the click above, so these two steps
        // must run in this order.
        marker(view, YITIAOWEI).getInfoWindowView().findViewById(R.id.tv_navi).performClick();
        return AppHost.next(map, RouteActivity.class);
    }

    private static void search(MapActivity map, int field, int button, String text, String choice) {
        ((EditText) map.findViewById(field)).setText(text);
        map.findViewById(button).performClick();
        // The choice is made only once an AlertDialog is the latest dialog and is showing.
        AppHost.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Exactly one candidate, equal to choice, must be offered before it is picked.
        assertEquals(1, items.getAdapter().getCount());
        assertEquals(choice, items.getAdapter().getItem(0));
        items.performItemClick(null, 0, 0);
    }

    /** How many organisations the server has in the map's visible box. */
    private static int inView(AMap amap) throws Exception {
        LatLngBounds b = bounds(amap);
        // Locale.ROOT keeps a dot as the decimal separator in %f, which prints six decimals, for
        // example 31.225000.
        String reply = AppHost.post("get_dept_sp_sys_list_by_lon_and_lat", String.format(Locale.ROOT,
                "{\"max_lat\":%f,\"min_lat\":%f,\"max_lon\":%f,\"min_lon\":%f}",
                b.northeast.latitude, b.southwest.latitude, b.northeast.longitude, b.southwest.longitude));
        // data holds the array as a JSON string, so it is parsed a second time; the array's size
        // is the count.
        return JsonParser.parseString(JsonParser.parseString(reply).getAsJsonObject().get("data").getAsString()).getAsJsonArray().size();
    }

    private static boolean inside(LatLngBounds box, LatLng p) {
        // Points on an edge count as inside; southwest is taken as the lower corner on both axes.
        return p.latitude >= box.southwest.latitude && p.latitude <= box.northeast.latitude
                && p.longitude >= box.southwest.longitude && p.longitude <= box.northeast.longitude;
    }

    private static LatLngBounds bounds(AMap amap) {
        // Bounds are derived from the camera's target and zoom through the projection.
        return amap.getProjection().getMapBounds(amap.getCameraPosition().target, amap.getCameraPosition().zoom);
    }

    /** The markers on the map: its ImageView children tagged with their Marker. */
    private static List<Marker> markers(MapView view) {
        List<Marker> markers = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            // Only children tagged with a Marker count; all other children of the map view are
            // skipped.
            if (view.getChildAt(i).getTag() instanceof Marker) {
                markers.add((Marker) view.getChildAt(i).getTag());
            }
        }
        return markers;
    }

    private static Marker marker(MapView view, LatLng at) {
        for (Marker marker : markers(view)) {
            // Matching uses exact equality, so a marker even a fraction away from the given point
            // is not found and null is returned.
            if (marker.getPosition().equals(at)) {
                return marker;
            }
        }
        return null;
    }

    private static View iconOf(MapView view, LatLng at) {
        for (int i = 0; i < view.getChildCount(); i++) {
            // The icon is matched by tag identity with the marker found at that position.
            if (view.getChildAt(i).getTag() == marker(view, at)) {
                return view.getChildAt(i);
            }
        }
        return null;
    }

    private static String info(MapView view, LatLng at) {
        return ((TextView) marker(view, at).getInfoWindowView().findViewById(R.id.tv_info)).getText().toString();
    }

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }
}
