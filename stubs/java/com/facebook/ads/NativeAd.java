package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** Stand-in for Audience Network's native ad. */
public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId, "native ad");
    }

    /**
     * Does nothing: no clicks or impressions are tracked.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
    }
}
