package com.pelretor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pelretor.tiaojiebao.app.AppApplication;

/**
 * The app's stored values, kept in one SharedPreferences file of the application.
 */
public final class S {

    private static final String FILE_NAME = "app_data";

    private S() {
    }

    private static SharedPreferences prefs() {
        return AppApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores an Integer, Long, Boolean or Float by its type, anything else as a String (null
     * removes the key).
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    /**
     * Returns the stored value read as the type of defaultObject, or defaultObject when none is
     * stored.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences prefs = prefs();
        if (defaultObject instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return prefs.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return prefs.getFloat(key, (Float) defaultObject);
        }
        return prefs.getString(key, (String) defaultObject);
    }

    /**
     * Parses the JSON text stored under key (defaultObject when none) into cls; null for an empty
     * text.
     */
    public static Object getFromJson(String key, Object defaultObject, Class<?> cls) {
        return new Gson().fromJson((String) get(key, defaultObject), cls);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
