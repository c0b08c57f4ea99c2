package app.ads;

import android.util.Log;

import e.g.b.a.a.a_2;
import e.g.b.a.a.j_2;

public class AppOpenContentCallback extends j_2 {
    public final AppOpenLoadCallback loadCallback;

    public AppOpenContentCallback(AppOpenLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void b() {
        // Called when fullscreen content is dismissed.
        Log.i("ContentValues", "onAdDismissedFullScreenContent");
        AdManager adManager = this.loadCallback.adManager;
        AdManager.startAdmobRewarded(adManager, this.loadCallback.activity, AdManager.admobRewardedInterstitialId);
        this.loadCallback.adManager.dispatchAdClosed();
    }

    @Override
    public void c(a_2 adError) {
        Log.i("ContentValues", "onAdFailedToShowFullScreenContent");
    }

    @Override
    public void e() {
        // Called when fullscreen content is shown.
        Log.i("ContentValues", "onAdShowedFullScreenContent");
        AdManager.setAdmobRewardedAd(this.loadCallback.adManager, null);
    }
}
