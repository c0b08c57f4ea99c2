package ads.internal.client;

import com.google.android.gms.ads.LoadAdError;

/** The ad-load callback interface (IAdLoadCallback). */
public interface AdLoadListener {
    void onAdLoaded();

    /**
     * Called instead of onAdLoaded, with the reason the load failed.
     */
    void onAdFailedToLoad(LoadAdError error);
}
