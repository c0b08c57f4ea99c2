package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for AdMob's banner view: a loaded banner is a plain placeholder naming the network. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId = "";
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        StandIn.post(() -> {
            // An unset id only gives a failure callback here; AdMob's loadAd throws
            // IllegalStateException when the size or id is unset.
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) {
                    listener.onAdFailedToLoad(LoadAdError.invalidRequest());
                }
                return;
            }
            removeAllViews();
            // A fixed label, not a fetched creative.
            TextView text = new TextView(getContext());
            text.setText("AdMob banner");
            addView(text);
            setBackgroundColor(Color.WHITE);
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
