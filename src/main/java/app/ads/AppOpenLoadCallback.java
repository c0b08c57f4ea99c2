package app.ads;

import android.app.Activity;
import android.util.Log;

import e.g.b.a.a.j0.a_2;
import e.g.b.a.a.j0.b_2;
import e.g.b.a.a.k;

public class AppOpenLoadCallback extends b_2 {
    public final AdManager adManager;

    public final Activity activity;

    public AppOpenLoadCallback(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void a(k loadAdError) {
        String TAG = "ContentValues";
        Log.e(TAG, "onAdFailedToLoad");
        AdManager.setAdmobRewardedAd(this.adManager, null);
    }

    @Override
    public void b(a_2 appOpenAd) {
        AdManager.setAdmobRewardedAd(this.adManager, appOpenAd);
        String TAG = "ContentValues";
        Log.e(TAG, "onAdLoaded");

        AdManager.getAdmobRewardedAd(this.adManager).b(new AppOpenContentCallback(this));
    }
}
