/*
 * Static helpers for picking a user-facing error message, checking connectivity, formatting
 * millisecond timestamps in the device's default time zone, converting between local milliseconds
 * and the server's tick count, and reading the last known location. Local ticks are milliseconds
 * since 1970 UTC throughout. The two conversion methods are inverses except that sub-millisecond
 * server ticks are truncated.
 */
package com.pelretor.tiaojiebao;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelretor.tiaojiebao.data.CodedResult;
import com.pelretor.tiaojiebao.cyrarex.AppApiException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import cyrarex.android.utilities.EmptyUtil;

public final class MiscHelpers {

    /**
     * Takes the first non-empty of: the display message of an AppApiException's result,
     * defaultMessage, then the string for defaultMessageResId or the generic default error text.
     * When the error gives nothing and both defaultMessage and context are null, whatever the
     * error gave, null or empty, is returned.
     */
    public static String translateErrorMessage(
            Context context, Throwable error, String defaultMessage, Integer defaultMessageResId) {

        String ret = null;

        if (error instanceof AppApiException) {
            CodedResult result = ((AppApiException) error).getResult();
            if (result != null) {
                ret = result.getDisplayMessage();
            }
        }
        if (EmptyUtil.isEmpty(ret)) {
            if (defaultMessage != null) {
                ret = defaultMessage;
            } else if (context != null) {
                ret = context.getString(defaultMessageResId == null ?
                        R.string.text_default_error_message : defaultMessageResId);
            }
        }

        return ret;
    }

    public static boolean NETWORK_CONNECT = false;

    public static boolean IsNetWorkConnect(Context context) {

        // True as soon as any network reports CONNECTED; a missing ConnectivityManager or info
        // array yields false.
        boolean bIsNetWorkConnect = false;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] Netinfos = connectivity.getAllNetworkInfo();
            if (Netinfos != null) {
                for (NetworkInfo info : Netinfos) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        bIsNetWorkConnect = true;
                        break;
                    }
                }
            }
        }
        return bIsNetWorkConnect;
    }


    public static String TickConvertTime(long lTickTime) {

        String timeStr = "";
        // Zero or negative times give an empty string rather than formatting the epoch.
        if (lTickTime <= 0) {
            return timeStr;
        }

        Date date = new Date(lTickTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        timeStr = format.format(date);
        return timeStr;
    }

    public static String TickConvertTime(long lTickTime, String strFormat) {
        String timeStr = "";
        if (lTickTime <= 0) {
            return timeStr;
        }
        Date date = new Date(lTickTime);
        // An invalid strFormat makes SimpleDateFormat throw IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(strFormat);
        timeStr = format.format(date);
        return timeStr;
    }

    public static long getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis();
    }

    /**
     * Subtracts the elapsed hours, minutes, seconds and milliseconds of the day to reach midnight
     * in the calendar's time zone; e.g. at 14:30:05.250 it subtracts (14*3600+30*60+5)*1000+250 =
     * 52205250 ms.
     */
    public static long getDateStartTick(Calendar calendar) {
        return calendar.getTimeInMillis() -
                (calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 +
                        calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND)) * 1000 -
                calendar.get(Calendar.MILLISECOND);
    }

    public static long getCurrentServerTime() {
        return convertLocalTickToServerTick(getCurrentTime());
    }

    public static String FormatDate(long lTimeInMillis) {

        if (lTimeInMillis <= 0) return "";

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lTimeInMillis);
        return FormatDate(
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static String FormatDate(int iYear, int iMonth, int iDay) {
        // Calendar months are zero-based, hence +1, so 0 prints as 01; %4d pads a short year with
        // spaces, not zeros.
        return String.format("%4d-%02d-%02d", iYear, iMonth + 1, iDay);
    }

    public static String FormatTime(long lTimeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lTimeInMillis);
        return FormatTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    public static String FormatTime(int iHour, int iMinute) {
        return String.format("%02d:%02d", iHour, iMinute);
    }

    public static String FormatDateTime(long lTimeInMillis) {
        // FormatDate returns an empty string for non-positive times but FormatTime still formats
        // them, so the time part is always present.
        return String.format("%s %s", FormatDate(lTimeInMillis), FormatTime(lTimeInMillis));
    }

    public static String FormatDateTimeSec(long lTimeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lTimeInMillis);
        return String.format("%4d-%02d-%02d %02d:%02d:%02d",
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    // Server ticks (100 ns units) at 1970-01-01 UTC
    private static final long SERVER_DATATICK_FROM1970_UTC = 621355968000000000L;

    // Server ticks per millisecond
    private static final long DATE_TIME_SCALE = 10000L;

    public static long convertServerTickToLocalTick(long lServerTick) {
        // Integer division drops sub-millisecond ticks: a server tick 15000 past the 1970 constant
        // gives 1 ms.
        return (lServerTick - SERVER_DATATICK_FROM1970_UTC) / DATE_TIME_SCALE;
    }

    public static long convertLocalTickToServerTick(long lLocalTick) {
        // Inverse of the conversion above: 1 ms becomes the constant plus 10000.
        return lLocalTick * DATE_TIME_SCALE + SERVER_DATATICK_FROM1970_UTC;
    }

    /**
     * 取得GPS定位信息，无GPS定位时取网络定位
     */
    public static Location getGPSLocationInfo(Context context) {
        Location location = null;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            try {
                location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null) {
                    location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            } catch (Exception e) {
                e.printStackTrace();
                location = null;
            }
        }

        return location;
    }

}
