/*
 * Receives AdMob rewarded interstitial load results and keeps them in AdManager.admobRewardedAd. A
 * loaded ad replaces the field and is given a content callback built from this object. A failed
 * load sets the field to null.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final AdManager adManager;

    public final Activity activity;

    public RewardedInterstitialLoadCallback(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("ContentValues", "onAdFailedToLoad");
        // On failure the field becomes null, so no earlier ad remains available to show.
        this.adManager.admobRewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        this.adManager.admobRewardedAd = rewardedInterstitialAd;
        Log.e("ContentValues", "onAdLoaded");

        // Passing this lets the content callback reach adManager and activity when it reloads
        // after dismissal.
        this.adManager.admobRewardedAd.setFullScreenContentCallback(new RewardedInterstitialContentCallback(this));
    }
}
