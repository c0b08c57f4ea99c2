package com.facebook.ads;

import android.content.Context;

/** Stand-in for Audience Network's initialisation. */
public class AudienceNetworkAds {
    private static boolean initialized;

    /**
     * Only sets a flag; nothing is initialized.
     */
    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
