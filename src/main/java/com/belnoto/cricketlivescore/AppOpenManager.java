/*
 * Loads one AdMob app-open ad for an activity, shows it later, and reports each outcome to the
 * caller's listener. loadAd reads the ad unit id from the app's private preferences and keeps the
 * loaded ad in appOpenAd. showAd needs that field to be set, and both outcomes of the shown ad's
 * callback clear it. So each loaded ad is shown at most once, and another loadAd must succeed
 * before the next show.
 */
package com.belnoto.cricketlivescore;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads and shows the AdMob app-open ad whose id AdManager stores in the prefs as "AppOpenID".
 * Each listener hears once: done when the ad loaded / was closed, failed otherwise.
 */
public class AppOpenManager {
    public final Activity activity;
    public AppOpenAd appOpenAd;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(OnAdListener listener) {
        // This is the preference file named after the package, the same file the application's
        // getPreferences opens.
        String appOpenId = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("AppOpenID", "");
        AppOpenAd.load(activity, appOpenId, new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        listener.onAdDone();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        listener.onAdFailed(error.getMessage());
                    }
                });
    }

    public void showAd(OnAdListener listener) {
        if (appOpenAd == null) {
            // Calling show before a load has succeeded, or after the ad has already been shown,
            // ends here as a failure instead of a null dereference.
            listener.onAdFailed("No app open ad loaded");
            return;
        }
        // The callback is set before show so that the dismissal or show failure reaches the
        // listener.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                listener.onAdDone();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                appOpenAd = null;
                listener.onAdFailed(error.getMessage());
            }
        });
        appOpenAd.show(activity);
    }

    public interface OnAdListener {
        void onAdDone();

        void onAdFailed(String error);
    }
}
