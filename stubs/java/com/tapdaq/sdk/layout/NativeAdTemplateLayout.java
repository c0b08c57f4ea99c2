package com.tapdaq.sdk.layout;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.mediation.MediatedNativeAd;

/**
 * Stand-in for the Tapdaq debugger's native ad template: headline, body and call to action of a
 * native ad; showing one registers the view for clicks and records the display.
 */
public class NativeAdTemplateLayout extends LinearLayout {
    private final TextView headline;
    private final TextView body;
    private final Button callToAction;
    private MediatedNativeAd ad;

    public NativeAdTemplateLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        headline = new TextView(context);
        body = new TextView(context);
        callToAction = new Button(context);
        addView(headline);
        addView(body);
        addView(callToAction);
        destroy();
    }

    public void bind(MediatedNativeAd ad) {
        this.ad = ad;
        headline.setText(ad.getHeadline());
        body.setText(ad.getBody());
        callToAction.setText(ad.getCallToAction());
        setVisibility(VISIBLE);
        ad.registerView(callToAction);
        ad.displayAd(getContext());
    }

    public void destroy() {
        ad = null;
        headline.setText(null);
        body.setText(null);
        callToAction.setText(null);
        setVisibility(GONE);
    }
}
