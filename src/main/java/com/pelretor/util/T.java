/*
 * Shows toasts through the application instance, so callers need no Context of their own, and the
 * toast does not depend on the screen that raised it.
 */
package com.pelretor.util;

import android.widget.Toast;

import com.pelretor.tiaojiebao.app.AppApplication;

/**
 * Toasts shown with the application context.
 */
public final class T {

    private T() {
    }

    public static void showShort(String message) {
        Toast.makeText(AppApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * resId is taken as a string resource by Toast.makeText. This overload is chosen for int
     * arguments, as RouteActivity's call does.
     */
    public static void showShort(int resId) {
        Toast.makeText(AppApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(AppApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }
}
