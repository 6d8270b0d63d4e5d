/*
 * Shows mediation organisations as markers on an AMap map and lets the user search for them by
 * person or by organisation name. onCreate asks for any missing permissions and only calls initMap
 * and initLocation once all are granted. After every camera move, onCameraChangeFinish reloads the
 * organisation list, bounded to the visible area at zoom 13 or above. initMarkerData then merges
 * the result into mDepts, the shared list of displayed organisations, and adds or removes their
 * markers. A chosen search result is stored in mSelectedDept and the camera moves to it, so the
 * next marker refresh highlights that organisation.
 */
package com.pelretor.tiaojiebao.modules.map;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelretor.tiaojiebao.Constants;
import com.pelretor.tiaojiebao.R;
import com.pelretor.tiaojiebao.api.HttpResult;
import com.pelretor.tiaojiebao.bean.Dept;
import com.pelretor.tiaojiebao.bean.User;
import com.pelretor.util.OkHttpClientManager;
import com.pelretor.util.T;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cyrarex.android.utilities.ExceptionUtil;

/**
 * Serves as its own marker-click handler, info-window builder and camera listener; initMap
 * registers it for all three.
 */
public class MapActivity extends AppCompatActivity implements View.OnClickListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMap.OnCameraChangeListener {
	/**
	 * Organisations currently on the map, each holding its own Marker; kept in step with the
	 * latest server list and handed to the list screen.
	 */
	ArrayList<Dept> mDepts = new ArrayList<Dept>();

	@BindView(R.id.et_person)
	EditText mEtPerson;
	@BindView(R.id.et_org)
	EditText mEtOrg;
	private ProgressDialog mDialog;
	/**
	 * Parallel to ORG_IMAGE: the service type at index i uses the icon at index i.
	 */
	public static final String[] ORG_TYPE = { "专行业调解组织", "街镇及村居调委会", "民非调解工作室" };
	public static final int[] ORG_IMAGE = { R.drawable.zhuantiao, R.drawable.jiezheng, R.drawable.mingfei };
	/**
	 * Starting camera centre applied by initMap before any location fix arrives.
	 */
	private static final double CEN_LAT = 31.124509;
	private static final double CEN_LNG = 121.73974;
	private static final float ZOOM_LEVEL = 10f;
	/**
	 * Zoom threshold: at or above it markers are fetched only for the visible bounds, below it the
	 * unbounded list is fetched.
	 */
	private static final float COMPARE_ZOOM_LEVEL = 13f;

	@BindView(R.id.map)
	MapView mMapView;
	AMap mAMap;
	AMapLocationListener mLocationListener;
	AMapLocationClient mLocationClient;
	AMapLocationClientOption mLocationOption;
	/**
	 * Stays null until the first successful location fix; passed as the route start when the info
	 * window's navigation link is tapped.
	 */
	LatLng mCurrentLatLng;

	private static final int PERMISSION_REQUEST_CODE = 1;

	List<String> mPermission = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		ButterKnife.bind(this);

		mMapView.onCreate(savedInstanceState);

		// 申请动态权限
		checkPermission(Manifest.permission.ACCESS_FINE_LOCATION);
		checkPermission(Manifest.permission.READ_PHONE_STATE);
		checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
		checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

		// If any permission is missing, map and location setup waits for
		// onRequestPermissionsResult; otherwise it starts at once.
		if (mPermission.size() != 0) {

			ActivityCompat.requestPermissions(this, mPermission.toArray(new String[mPermission.size()]), PERMISSION_REQUEST_CODE);
		} else {
			initMap();
			initLocation();
		}

		// Used only by search to block input while a request runs.
		mDialog = new ProgressDialog(this);
		mDialog.setMessage("加载中...");
		mDialog.setCancelable(false);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// A single denied permission shows a toast and returns, so the map and location are never
		// initialised; an empty result or another request code goes to the superclass.
		if (requestCode == PERMISSION_REQUEST_CODE && grantResults != null && grantResults.length > 0) {
			for (int i = 0; i < grantResults.length; i++) {
				// 如果发现被拒绝，然后就退出这个循环
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					Toast.makeText(getApplicationContext(), "权限被拒绝，无法定位", Toast.LENGTH_LONG).show();
					return;
				}
			}
			initMap();
			initLocation();
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Collects each ungranted permission into mPermission so that all of them are requested in one
	 * call.
	 */
	private void checkPermission(String permissionName) {
		int flag = ContextCompat.checkSelfPermission(this, permissionName);
		if (flag != PackageManager.PERMISSION_GRANTED) {
			mPermission.add(permissionName);
		}
	}

	/**
	 * Requests a single location fix; on success the camera pans to it, and on failure the error
	 * code and info are shown in a toast.
	 */
	private void initLocation() {
		mLocationListener = new AMapLocationListener() {

			@Override
			public void onLocationChanged(AMapLocation amapLocation) {
				if (amapLocation != null) {
					// An error code of 0 means a valid fix; other codes carry no usable
					// coordinates.
					if (amapLocation.getErrorCode() == 0) {
						mCurrentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
						mAMap.moveCamera(CameraUpdateFactory.changeLatLng(mCurrentLatLng));
					} else {
						Toast.makeText(getApplicationContext(), "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo(),
								Toast.LENGTH_LONG).show();
					}
				}
			}
		};
		// 初始化定位
		mLocationClient = new AMapLocationClient(getApplicationContext());
		// 设置定位回调监听
		mLocationClient.setLocationListener(mLocationListener);
		// 初始化AMapLocationClientOption对象
		mLocationOption = new AMapLocationClientOption();
		// Battery-saving mode with setOnceLocation(true), so the listener is expected to fire
		// once.
		mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
		// 获取一次定位结果
		mLocationOption.setOnceLocation(true);
		// 设置定位参数
		mLocationClient.setLocationOption(mLocationOption);
		// 启动定位
		mLocationClient.startLocation();

	}

	/**
	 * Reuses an existing AMap instance, then applies the default centre and zoom and registers the
	 * listeners.
	 */
	private void initMap() {
		if (mAMap == null) {
			mAMap = mMapView.getMap();
		}
		mAMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(CEN_LAT, CEN_LNG)));// 放置到默认位置
		mAMap.moveCamera(CameraUpdateFactory.zoomTo(ZOOM_LEVEL));// 放大到默认倍数
		mAMap.setOnMarkerClickListener(this);// 添加点击marker监听事件
		mAMap.setInfoWindowAdapter(this);// 添加显示infowindow监听事件
		mAMap.setOnCameraChangeListener(this);
		// A tap on empty map area closes every open info window among the on-screen markers.
		mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				for (Marker marker : mAMap.getMapScreenMarkers()) {
					if (marker.isInfoWindowShown()) {
						marker.hideInfoWindow();
					}
				}
			}
		});
	}

	/**
	 * Zero bounds make the overload send an empty body, so the server returns the unbounded list.
	 */
	private void initMarkerData() {
		initMarkerData(0, 0, 0, 0);
	}

	/**
	 * Arguments are the northeast corner (max) followed by the southwest corner (min); only
	 * max_lat is tested for zero to choose between the bounded and empty request.
	 */
	private void initMarkerData(final double max_lat, final double max_lon, final double min_lat, final double min_lon) {

		// The parameter order (max_lat, max_lon, min_lat, min_lon) differs from the JSON order
		// (max_lat, min_lat, max_lon, min_lon); Locale.US keeps the decimal point a dot.
		OkHttpClientManager.postAsyn(Constants.ApiService.GET_DEPT_SP_SYS_LIST_BY_LON_AND_LAT, max_lat == 0 ? "" : String.format(Locale.US, "{\"max_lat\":%f,\"min_lat\":%f,\"max_lon\":%f,\"min_lon\":%f}",
				max_lat, min_lat, max_lon, min_lon), new OkHttpClientManager.ResultCallback<HttpResult>() {
					@Override
					public void onError(Request request, Exception e) {
						Log.d("tagg", e.toString());
					}

					@Override
					public void onResponse(HttpResult response) {
						// Only code 1 is handled; any other code, or an error, leaves the current
						// markers unchanged.
						if (response.getCode() == 1) {
							Gson gson = new Gson();
							List<Dept> depts = gson.fromJson(response.getData(), new TypeToken<List<Dept>>() {
							}.getType());
							if (depts != null) {
								// 增加不重复的marker
								for (Dept dept : depts) {
									// Duplicate detection depends on Dept.equals, so a kept entry
									// retains its existing Marker.
									if (!mDepts.contains(dept)) {
										mDepts.add(dept);
									}
								}
								// 删除多余的marker
								for (int i = mDepts.size() - 1; i >= 0; i--) {
									if (!depts.contains(mDepts.get(i))) {
										Marker marker = mDepts.get(i).getMarker();
										marker.remove();
										mDepts.remove(i);
									}
								}
								// Existing markers are only re-highlighted when needed; new
								// entries get their marker created here.
								for (Dept dept : mDepts) {
									addMarker(dept, dept.equals(mSelectedDept));
								}
								// The selection is consumed by one refresh, so later camera moves
								// do not highlight it again.
								mSelectedDept = null;
							}
						}
					}
				});
	}

	/**
	 * Creates the marker once and stores it on the Dept; later calls only highlight it, by raising
	 * its z-index to 10 and opening its info window.
	 */
	private void addMarker(Dept dept, boolean isHighLight) {
		if (dept.getMarker() == null) {
			MarkerOptions markerOptions = new MarkerOptions();
			// The whole Dept is serialised into the snippet so that getInfoWindow can rebuild it
			// from the Marker alone.
			markerOptions.position(new LatLng(dept.getLat(), dept.getLng())).snippet(new Gson().toJson(dept)).title("");
			// An unmatched service type keeps the default icon and also gets no z-index below.
			for (int i = 0; i < ORG_TYPE.length; i++) {
				if (ORG_TYPE[i].equals(dept.getServiceType())) {
					markerOptions.icon(BitmapDescriptorFactory.fromResource(ORG_IMAGE[i]));
					break;
				}
			}
			Marker marker = mAMap.addMarker(markerOptions);
			// Stacking order when markers overlap: first type 7, third type 6, second type 5; a
			// highlighted marker at 10 sits above all of them.
			if (ORG_TYPE[0].equals(dept.getServiceType())) {
				marker.setZIndex(7);
			} else if (ORG_TYPE[2].equals(dept.getServiceType())) {
				marker.setZIndex(6);
			} else if (ORG_TYPE[1].equals(dept.getServiceType())) {
				marker.setZIndex(5);
			}
			dept.setMarker(marker);// 保存marker到dep上

			if (isHighLight) {
				marker.setZIndex(10);
				marker.showInfoWindow();
			}
		} else {
			if (isHighLight) {
				dept.getMarker().showInfoWindow();
				dept.getMarker().setZIndex(10);
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
		// The client exists only if initLocation ran, which requires every permission to have been
		// granted.
		if (mLocationClient != null) {
			mLocationClient.onDestroy();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}

	/**
	 * Launches this activity
	 * 
	 * @param fromActivity
	 */
	public static void launchMe(Activity fromActivity, Integer requestCode) {
		ExceptionUtil.assertArgumentNotNull(fromActivity, "fromActivity");
		Intent intent = new Intent(fromActivity, MapActivity.class);
		// A null requestCode falls back to 33400.
		fromActivity.startActivityForResult(intent, requestCode == null ? 33400 : requestCode);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_list:
			ServiceListActivity.launchMe(this, mDepts);
			break;
		case R.id.btn_person_search:
			searchPerson();
			break;
		case R.id.btn_org_search:
			searchOrg();
			break;
		default:
			break;
		}
	}

	private void searchPerson() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mEtPerson.getWindowToken(), 0);
		search(1, mEtPerson.getText().toString());
	}

	private void searchOrg() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mEtPerson.getWindowToken(), 0);
		search(0, mEtOrg.getText().toString());
	}

	/**
	 * type 0 searches organisations and type 1 searches people; Gson quotes and escapes the text,
	 * e.g. type 1 with 张 gives {"like_type":1,"like_str":"张"}.
	 */
	private void search(final int type, String content) {
		mDialog.show();
		// 搜索内容转为带引号并转义的JSON字符串
		OkHttpClientManager.postAsyn(Constants.ApiService.GET_DEPT_SP_SYS_LIST_LIKE_SP_SYS, String.format("{\"like_type\":%d,\"like_str\":%s}", type, new Gson().toJson(content)),
				new OkHttpClientManager.ResultCallback<HttpResult>() {

					@Override
					public void onError(Request request, Exception e) {
						Log.d("tagg", e.toString());
						mDialog.dismiss();
					}

					@Override
					public void onResponse(HttpResult response) {
						if (response.getCode() == 1) {
							Gson gson = new Gson();
							List<Dept> depts = gson.fromJson(response.getData(), new TypeToken<List<Dept>>() {
							}.getType());
							// An empty or missing list shows a "no data" toast instead of a picker
							// dialog.
							if (depts != null && depts.size() > 0) {
								if (type == 0) {
									searchOrgReturn(depts);
								} else {
									searchPersonReturn(depts);
								}
							} else {
								T.showShort("暂无相关数据");
							}
						}
						// Dismissed on every response, including a code other than 1, so the
						// dialog never stays open.
						mDialog.dismiss();
					}
				});
	}

	/**
	 * Filters users again against the current text of the person field, then shows their names in
	 * a picker; an empty match still opens an empty dialog.
	 */
	private void searchPersonReturn(final List<Dept> depts) {
		final List<User> users = new ArrayList<>();
		for (Dept dept : depts) {
			for (User user : dept.getSys_user_list()) {
				if (user.getUser_name().contains(mEtPerson.getText().toString())) {
					users.add(user);
				}
			}
		}
		String[] names = new String[users.size()];
		for (int i = 0; i < users.size(); i++) {
			names[i] = users.get(i).getUser_name();
		}
		new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				for (Dept dept : depts) {
					// Links a user to an organisation by department name, taking the first Dept
					// whose name equals it.
					if (dept.getDept_name().equals(users.get(which).getDept_name())) {

						moveToDeptLocation(dept);
						mSelectedDept = dept;
						break;
					}
				}

			}
		}).show();
	}

	/**
	 * Keeps organisations whose full service name contains the current organisation-field text and
	 * lists them in a picker; the chosen entry becomes the selection and the camera moves to it.
	 */
	private void searchOrgReturn(final List<Dept> depts) {
		final List<Dept> selectDepts = new ArrayList<>();
		for (Dept dept : depts) {
			if (dept.getServiceFullName().contains(mEtOrg.getText().toString())) {
				selectDepts.add(dept);
			}
		}
		String[] names = new String[selectDepts.size()];
		for (int i = 0; i < selectDepts.size(); i++) {
			names[i] = selectDepts.get(i).getServiceFullName();
		}
		new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				moveToDeptLocation(selectDepts.get(which));
				mSelectedDept = selectDepts.get(which);
			}
		}).show();
	}

	/**
	 * Centres the camera on the tapped marker and toggles its info window.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		mAMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
		if (marker.isInfoWindowShown()) {
			marker.hideInfoWindow();
		} else {
			marker.showInfoWindow();
		}
		// Returning true consumes the click, so only the toggle above applies.
		return true;
	}

	/**
	 * 移动到某个站点的位置
	 * 
	 * @param dept
	 */
	private void moveToDeptLocation(Dept dept) {
		// Zoomed in beyond 13 only pans; otherwise it also zooms to 13, e.g. from 10 to 13, so the
		// following refresh fetches bounded markers.
		if (mAMap.getCameraPosition().zoom > COMPARE_ZOOM_LEVEL) {
			mAMap.animateCamera(CameraUpdateFactory.changeLatLng(dept.getLatLng()));
		} else {
			mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(dept.getLatLng(), COMPARE_ZOOM_LEVEL));
		}
	}

	/**
	 * 获取自定义View
	 */
	@Override
	public View getInfoWindow(final Marker marker) {
		View view = View.inflate(this, R.layout.info_window, null);
		// The snippet holds the Dept JSON written in addMarker.
		String json = marker.getSnippet();
		final Dept dept = new Gson().fromJson(json, Dept.class);
		TextView info = (TextView) view.findViewById(R.id.tv_info);
		TextView navi = (TextView) view.findViewById(R.id.tv_navi);
		navi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts a route from the last location fix to this marker's position.
				RouteActivity.launchMe(MapActivity.this, mCurrentLatLng, marker.getPosition());
			}
		});
		info.setText(String.format("地址：%s\n电话：%s\n%s", dept.getAddress(), dept.getTel(), dept.getServiceFullName()));
		return view;
	}

	@Override
	public View getInfoContents(Marker marker) {
		// Returning null leaves the whole window to getInfoWindow.
		return null;
	}

	/**
	 * Search choice waiting to be highlighted by the next initMarkerData response, matched with
	 * equals.
	 */
	private Dept mSelectedDept;

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		// Bounds of the visible area at the final camera target and zoom.
		LatLngBounds latLngBounds = mAMap.getProjection().getMapBounds(cameraPosition.target, cameraPosition.zoom);
		// At zoom 13 or above, e.g. 14, only the visible rectangle is requested; at 12 the full
		// list is loaded.
		if (cameraPosition.zoom >= COMPARE_ZOOM_LEVEL) {
			initMarkerData(latLngBounds.northeast.latitude, latLngBounds.northeast.longitude, latLngBounds.southwest.latitude, latLngBounds.southwest.longitude);
		} else {
			initMarkerData();
		}
	}
}
