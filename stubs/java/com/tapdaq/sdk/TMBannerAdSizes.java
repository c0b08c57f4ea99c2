package com.tapdaq.sdk;

/** Stand-in for Tapdaq's banner sizes. */
public class TMBannerAdSizes {
    public static final TMAdSize STANDARD = new TMAdSize(320, 50, "standard");
}
