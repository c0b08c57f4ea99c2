package com.google.android.gms.ads;

/** Stand-in for AdMob's media content of a native ad. */
public interface MediaContent {
}
