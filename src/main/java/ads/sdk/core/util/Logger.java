/*
 * Writes the SDK's messages to the Android log under one fixed tag, at info, debug, warning or
 * error level. Each method turns any object into text with String.valueOf, so a null message
 * prints as "null".
 */
package ads.sdk.core.util;

import android.util.Log;

/**
 * Log output of the ad SDK.
 */
public class Logger {
    public static final String TAG = "AdsSdk";

    public static void log(Object message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void warn(Object message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(Object message) {
        // A Throwable goes in as the log call's own argument, with an empty message, so its stack
        // trace is logged.
        if (message instanceof Throwable) {
            Log.e(TAG, "", (Throwable) message);
        } else {
            Log.e(TAG, String.valueOf(message));
        }
    }
}
