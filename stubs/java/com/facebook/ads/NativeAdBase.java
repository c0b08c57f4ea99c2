package com.facebook.ads;

import android.content.Context;

/** Stand-in for Audience Network's native ad base: a placeholder whose texts name the network and the ad kind. */
public abstract class NativeAdBase implements Ad {
    protected final Context context;
    private final String placementId;
    private final String kind;
    private NativeAdListener listener;
    private boolean loaded;

    protected NativeAdBase(Context context, String placementId, String kind) {
        this.context = context;
        this.placementId = placementId;
        this.kind = kind;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        StandIn.answer(this, listener, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Calls onMediaDownloaded at once without downloading anything, unlike Audience Network.
     */
    public void downloadMedia() {
        if (listener != null) {
            listener.onMediaDownloaded(this);
        }
    }

    public void unregisterView() {
    }

    @Override
    public void destroy() {
        loaded = false;
    }

    /**
     * These texts are fixed rather than the ad's own, unlike Audience Network; for a NativeAd this
     * gives "Facebook Audience Network native ad".
     */
    public String getAdvertiserName() {
        return "Facebook Audience Network " + kind;
    }

    public String getAdBodyText() {
        return "Placeholder ad";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
