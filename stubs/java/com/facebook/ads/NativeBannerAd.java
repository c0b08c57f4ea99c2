package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** Stand-in for Audience Network's native banner ad. */
public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId, "native banner");
    }

    /**
     * Empty here; the SDK registers clicks and impressions.
     */
    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
    }
}
