package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandIn;

/** Stand-in for AdMob's rewarded interstitial: shows a plain placeholder screen. */
public class RewardedInterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
        AdLoadCallback.answer(adUnitId, new RewardedInterstitialAd(), loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The reward listener is ignored, so no reward is ever reported, unlike AdMob.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        StandIn.show(activity, "AdMob rewarded interstitial", callback);
    }
}
