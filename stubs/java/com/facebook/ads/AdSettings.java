package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Audience Network's settings. */
public class AdSettings {
    private static final List<String> testDevices = new ArrayList<>();

    /**
     * Only stores the hash; nothing reads it, so no test ads follow.
     */
    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
