/*
 * Static lookups on the given context or on Build for screen size, app and device facts, a root
 * check, and the connection type. Each call reads fresh values and caches nothing. Ad tracking
 * depends on the advertising id, which is always null, so tracking always reads as off.
 */
package com.ads.core.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

/**
 * Screen, device and app facts for the SDK and its reports.
 */
public class DisplayUtils {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package cannot be found, the version is reported as null.
            return null;
        }
    }

    public static String getInstaller(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    public static boolean isFromStore(Context context) {
        // The literal is placed first so that a null installer, as with a sideloaded app, simply
        // gives false.
        return "com.android.vending".equals(getInstaller(context));
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Without an advertising id service on the device there is nothing to track.
     */
    public static boolean isAdTrackingEnabled(Context context) {
        // Because getAdvertisingId always returns null, this always returns false.
        return getAdvertisingId(context) != null;
    }

    /**
     * The advertising id comes from Play services, which the app does not bundle: none.
     */
    public static String getAdvertisingId(Context context) {
        return null;
    }

    public static String getDeviceId(Context context) {
        // This is Android's per-device settings id, read from the secure settings.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getMemoryClass(Context context) {
        // The result is the per-app heap limit in megabytes that the system reports.
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
    }

    /**
     * True when an su binary is found.
     */
    public static boolean isRooted() {
        // Only these three directories are checked, so an su binary elsewhere is not detected.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static String getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // With no active network the result is "none". Wi-Fi gives "wifi", and every other type,
        // such as ethernet, is reported as "mobile".
        return info == null ? "none" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
