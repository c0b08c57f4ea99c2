package app.ads;

import android.app.Activity;
import android.util.Log;

import e.g.b.a.a.d0.a_2;
import e.g.b.a.a.d0.b_2;
import e.g.b.a.a.k;

public class InterstitialLoadCallback extends b_2 {
    public final AdManager adManager;

    public final Activity activity;

    public InterstitialLoadCallback(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void a(k loadAdError) {
        Log.i("ContentValues", loadAdError.c());
        AdManager.setAdmobInterstitial(this.adManager, null);
    }

    @Override
    public void b(a_2 interstitialAd) {
        AdManager.setAdmobInterstitial(this.adManager, interstitialAd);
        Log.i("ContentValues", "onAdLoaded");

        AdManager.getAdmobInterstitial(this.adManager).b(new InterstitialContentCallback(this));
    }
}
