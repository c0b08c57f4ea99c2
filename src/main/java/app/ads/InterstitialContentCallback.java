/*
 * Handles the full-screen events of an AdMob interstitial for the AdManager reached through its
 * load callback. When the ad is shown, the cached ad in AdManager is cleared, so the next show
 * needs a new load. When it is dismissed, a new load starts with the last used unit id and
 * AdManager is told the ad closed.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialContentCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loadCallback;

    public InterstitialContentCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        AdManager adManager = this.loadCallback.adManager;
        // The reload is requested before the close is dispatched, so the next ad is already
        // loading when the caller's continuation runs.
        adManager.loadAdmobInterstitial(this.loadCallback.activity, adManager.lastAdmobInterstitialId);
        this.loadCallback.adManager.dispatchAdClosed();
    }

    /**
     * This only logs: the cached ad stays as it is and dispatchAdClosed is not called.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");

    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        this.loadCallback.adManager.admobInterstitial = null;
        Log.d("TAG", "The ad was shown.");

    }
}
