package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for Audience Network's ad choices view: a plain "AdChoices" label. */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        addView(StandIn.label(context, "AdChoices"));
    }
}
