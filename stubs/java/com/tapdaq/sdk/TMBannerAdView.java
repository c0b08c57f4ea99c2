package com.tapdaq.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for Tapdaq's banner view: a loaded banner is a plain placeholder naming the network. */
public class TMBannerAdView extends FrameLayout {
    private TMAdSize size;
    private boolean ready;

    public TMBannerAdView(Context context) {
        super(context);
    }

    public TMBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(Activity activity, TMAdSize size, TMAdListener listener) {
        load(activity, "default", size, listener);
    }

    /**
     * The activity and the placement tag are ignored here, unlike the Tapdaq SDK, which loads the
     * banner for that placement from its mediated networks.
     */
    public void load(Activity activity, String placementTag, TMAdSize size, TMAdListener listener) {
        this.size = size;
        Tapdaq.post(() -> {
            if (!Tapdaq.getInstance().isInitialised()) {
                listener.didFailToLoad(Tapdaq.notInitialised());
                return;
            }
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Tapdaq banner");
            addView(text);
            setBackgroundColor(Color.WHITE);
            ready = true;
            listener.didLoad();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public TMAdSize getSize() {
        return size;
    }

    public void destroy(Context context) {
        ready = false;
        removeAllViews();
    }
}
