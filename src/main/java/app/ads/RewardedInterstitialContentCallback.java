/*
 * Handles the full-screen events of an AdMob rewarded interstitial. When the ad is shown,
 * AdManager.admobRewardedAd is cleared. When it is dismissed, a fresh rewarded ad is loaded and
 * the close is dispatched. Unlike the plain interstitial, the reload always uses the static
 * AdManager.admobRewardedInterstitialId.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class RewardedInterstitialContentCallback extends FullScreenContentCallback {
    public final RewardedInterstitialLoadCallback loadCallback;

    public RewardedInterstitialContentCallback(RewardedInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.i("ContentValues", "onAdDismissedFullScreenContent");
        // The reload is started before dispatchAdClosed, so a new ad is already being requested
        // when the caller continues.
        this.loadCallback.adManager.loadAdmobRewarded(this.loadCallback.activity, AdManager.admobRewardedInterstitialId);
        this.loadCallback.adManager.dispatchAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // This only logs: no reload starts and no close is dispatched.
        Log.i("ContentValues", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.i("ContentValues", "onAdShowedFullScreenContent");
        this.loadCallback.adManager.admobRewardedAd = null;
    }
}
