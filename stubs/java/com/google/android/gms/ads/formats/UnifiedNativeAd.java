package com.google.android.gms.ads.formats;

/** Stand-in for AdMob's older native ad type, named by the list adapters' instanceof checks. */
public abstract class UnifiedNativeAd {
}
