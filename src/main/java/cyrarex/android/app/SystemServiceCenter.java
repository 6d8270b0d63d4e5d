/*
 * Hands out Android system service managers, each looked up through Context.getSystemService with
 * the matching service name constant and cast to its manager type. Every manager has a pair of
 * getters: one takes a Context, and a no-argument form passes null so the lookup falls back to the
 * base class's getApplication(). One private helper does that null fallback, so a caller may pass
 * an Activity or nothing at all.
 */
package cyrarex.android.app;

import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class SystemServiceCenter extends ApplicationCenterBase{

	/**
	 * The manager goes straight to the base class; this class keeps no fields of its own.
	 */
	public SystemServiceCenter(ApplicationCenterManager applicationCenterManager) {
		super(applicationCenterManager);
	}
	
	/**
	 * Uses the caller's context when given, otherwise the one from getApplication(); if both are
	 * null the getSystemService call fails with a NullPointerException.
	 */
	private Context ApplicationIfNull(Context context){
		return null == context ? getApplication() : context;
	}
	
	/**
	 * get the information Notification/System Notification
	 */
	public final NotificationManager getNotificationManager(Context context){
		// A cast of a null lookup result still yields null, so callers should check the returned
		// manager before use.
		return (NotificationManager) ApplicationIfNull(context).getSystemService(Context.NOTIFICATION_SERVICE);
	}
	
	/**
	 * Passing null sends the lookup through the application fallback.
	 */
	public final NotificationManager getNotificationManager(){
		return getNotificationManager(null);
	}
	
	/**
	 * get the information for Connectivity/System Connectivity
	 */
	public final ConnectivityManager getConnectivityManager(Context context){
		return (ConnectivityManager)ApplicationIfNull(context).getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	public final ConnectivityManager getConnectivityManager(){
		return getConnectivityManager(null);
	}
	
	/**
	 * get the information for WindowManager/System WindowManager
	 */
	public final WindowManager getWindowManager(Context context){
		return (WindowManager)ApplicationIfNull(context).getSystemService(Context.WINDOW_SERVICE);
	}
	
	public final WindowManager getWindowManager(){
		return getWindowManager(null);
	}
	
	public final LocationManager getLocationManager(Context context){
		return (LocationManager) ApplicationIfNull(context).getSystemService(Context.LOCATION_SERVICE);
	}
	
	public final LocationManager getLocationManager(){
		return getLocationManager(null);
	}
	
	public final TelephonyManager getTelephonyManager(Context context){
		return (TelephonyManager)ApplicationIfNull(context).getSystemService(Context.TELEPHONY_SERVICE);
	}
	
	public final TelephonyManager getTelephonyManager(){
		return getTelephonyManager(null);
	}
	
	public final LayoutInflater getLayoutInflater(Context context){
		return (LayoutInflater)ApplicationIfNull(context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public final LayoutInflater getLayoutInflater(){
		return getLayoutInflater(null);
	}
	
	public final WifiManager getWifiManager(Context context){
		// This lookup first goes through getApplicationContext(), so an Activity passed in still
		// yields the Wi-Fi service from its application context rather than from the activity
		// itself.
		return (WifiManager) ApplicationIfNull(context).getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}
	
	public final WifiManager getWifiManager(){
		return getWifiManager(null);
	}
	
	public final InputMethodManager getInputMethodManager(Context context){
		return (InputMethodManager)ApplicationIfNull(context).getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	public final InputMethodManager getInputMethodManager(){
		return getInputMethodManager(null);
	}
	
}
