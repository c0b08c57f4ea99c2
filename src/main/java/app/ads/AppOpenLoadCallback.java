package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AppOpenLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final AdManager adManager;

    public final Activity activity;

    public AppOpenLoadCallback(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        String TAG = "ContentValues";
        Log.e(TAG, "onAdFailedToLoad");
        this.adManager.admobRewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd appOpenAd) {
        this.adManager.admobRewardedAd = appOpenAd;
        String TAG = "ContentValues";
        Log.e(TAG, "onAdLoaded");

        this.adManager.admobRewardedAd.setFullScreenContentCallback(new AppOpenContentCallback(this));
    }
}
