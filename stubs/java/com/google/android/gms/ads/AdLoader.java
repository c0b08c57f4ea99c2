package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Stand-in for AdMob's native ad loader: an id gives a placeholder native ad naming the network. */
public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        StandIn.post(() -> {
            if (builder.adUnitId == null || builder.adUnitId.isEmpty()) {
                if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(LoadAdError.invalidRequest());
                }
            } else if (builder.nativeListener != null) {
                // Any non-empty id loads a fixed placeholder; AdMob fetches a real ad and can
                // report no fill.
                builder.nativeListener.onNativeAdLoaded(new NativeAd("AdMob native ad"));
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The options are dropped here, unlike AdMob, which applies them.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
