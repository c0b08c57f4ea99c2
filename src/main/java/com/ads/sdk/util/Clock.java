/*
 * Gives the wall-clock time, the time since boot, and their difference; adding offset() to a
 * since-boot timestamp turns it into wall-clock time.
 */
package com.ads.sdk.util;

import android.os.SystemClock;

/**
 * Wall-clock time in milliseconds; elapsed() + offset() == now().
 */
public class Clock {

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long elapsed() {
        return SystemClock.elapsedRealtime();
    }

    public static long offset() {
        return now() - elapsed();
    }
}
