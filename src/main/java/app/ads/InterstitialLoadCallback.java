/*
 * Receives AdMob interstitial load results and writes them into AdManager.admobInterstitial. A
 * loaded ad replaces the field, and a failed load sets it to null. The activity is kept so the
 * content callback can start the next load with it.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager adManager;

    public final Activity activity;

    public InterstitialLoadCallback(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("ContentValues", loadAdError.getMessage());
        // Clearing the field on failure means AdManager sees no ready ad rather than an old one.
        this.adManager.admobInterstitial = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        this.adManager.admobInterstitial = interstitialAd;
        Log.i("ContentValues", "onAdLoaded");

        // The content callback receives this object, which gives it the adManager and activity it
        // needs to reload after dismissal.
        this.adManager.admobInterstitial.setFullScreenContentCallback(new InterstitialContentCallback(this));
    }
}
