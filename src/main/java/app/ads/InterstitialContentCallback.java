package app.ads;

import android.util.Log;

import e.g.b.a.a.a_2;
import e.g.b.a.a.j_2;

public class InterstitialContentCallback extends j_2 {
    public final InterstitialLoadCallback loadCallback;

    public InterstitialContentCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void b() {
        // Called when fullscreen content is dismissed.
        Log.d("TAG", "The ad was dismissed.");
        AdManager adManager = this.loadCallback.adManager;
        AdManager.startAdmobInterstitial(adManager, this.loadCallback.activity, adManager.lastAdmobInterstitialId);
        this.loadCallback.adManager.dispatchAdClosed();
    }

    @Override
    public void c(a_2 adError) {
        // Called when fullscreen content failed to show.
        Log.d("TAG", "The ad failed to show.");

    }

    @Override
    public void e() {
        // Called when fullscreen content is shown.
        AdManager.setAdmobInterstitial(this.loadCallback.adManager, null);
        Log.d("TAG", "The ad was shown.");

    }
}
