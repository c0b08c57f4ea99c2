package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

/** Stand-in for Audience Network's banner view: a loaded banner is a plain placeholder naming the network. */
public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    /**
     * Kept but never used to size the view.
     */
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * Nothing is requested for the placement, unlike Audience Network; the banner's content
     * becomes a fixed label on white.
     */
    public void loadAd(AdViewLoadConfig config) {
        StandIn.answer(this, config.listener, () -> {
            removeAllViews();
            addView(StandIn.label(getContext(), "Facebook Audience Network banner"));
            setBackgroundColor(Color.WHITE);
        });
    }

    @Override
    public void destroy() {
        removeAllViews();
    }

    public class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
