package com.google.android.gms.ads;

/** Stand-in for AdMob's load callback of full-screen ads. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Answers a load on the main thread: the ad for an id, the SDK's load error for an empty one. */
    public static <AdT> void answer(String adUnitId, AdT ad, AdLoadCallback<AdT> callback) {
        StandIn.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(LoadAdError.invalidRequest());
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }
}
