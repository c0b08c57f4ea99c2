package com.tapdaq.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Tapdaq SDK: initialised with an app id and a client key, its loads report loaded and
 * its interstitial is a plain placeholder screen; without them every load reports the SDK's error.
 */
public class Tapdaq {
    private static final Tapdaq instance = new Tapdaq();
    private final TapdaqConfig config = new TapdaqConfig();
    private final Set<String> readyInterstitials = new HashSet<>();
    private boolean initialised;

    public static Tapdaq getInstance() {
        return instance;
    }

    public TapdaqConfig config() {
        return config;
    }

    public boolean isInitialised() {
        return initialised;
    }

    public void initialize(Activity activity, String appId, String clientKey, TapdaqConfig config, TapdaqInitListener listener) {
        // Here any non-empty app id and client key count as valid, and the activity and config are
        // ignored, unlike the Tapdaq SDK, which checks the credentials with its servers.
        initialised = appId != null && !appId.isEmpty() && clientKey != null && !clientKey.isEmpty();
        post(() -> {
            if (initialised) {
                listener.didInitialise();
            } else {
                listener.didFailToInitialise(notInitialised());
            }
        });
    }

    public void loadInterstitial(Activity activity, String placementTag, TMAdListener listener) {
        post(() -> {
            if (!initialised) {
                listener.didFailToLoad(notInitialised());
                return;
            }
            readyInterstitials.add(placementTag);
            listener.didLoad();
        });
    }

    public boolean isInterstitialReady(Activity activity, String placementTag) {
        return readyInterstitials.contains(placementTag);
    }

    public void showInterstitial(Activity activity, String placementTag, TMAdListener listener) {
        if (!readyInterstitials.remove(placementTag)) {
            listener.didFailToDisplay(new TMAdError(TMAdError.NO_AD_LOADED, "No ad loaded for " + placementTag));
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(dialog.getContext());
        text.setText("Tapdaq interstitial");
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> listener.didClose());
        dialog.show();
        listener.didDisplay();
    }

    public void loadNativeAd(Activity activity, String placementTag, TMAdListener listener) {
        post(() -> {
            if (initialised) {
                listener.didLoad(new TDMediatedNativeAd());
            } else {
                listener.didFailToLoad(notInitialised());
            }
        });
    }

    static TMAdError notInitialised() {
        return new TMAdError(TMAdError.NOT_INITIALISED, "Tapdaq is not initialised");
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
