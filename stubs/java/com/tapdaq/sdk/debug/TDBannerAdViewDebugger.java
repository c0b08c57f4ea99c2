package com.tapdaq.sdk.debug;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tapdaq.sdk.TMAdSize;
import com.tapdaq.sdk.TMBannerAdView;

import java.util.Collections;

import ads.core.status.AdLoadChecker;
import ads.mediation.AdLoader;
import ads.mediation.AdManager;
import ads.mediation.AdManagerProvider;
import ads.sdk.core.model.MediationAdError;
import app.ad.LoadedAd;
import com.ads.core.util.DisplayUtils;
import vendor.ads.core.config.AdConfig;
import vendor.ads.core.listener.DebugCallback;
import vendor.ads.core.size.AdSizes;

/**
 * Stand-in for the Tapdaq debugger's banner view: besides the banner view's own loads, it loads a
 * banner from one network's waterfall and shows it as a placeholder naming the network; "custom"
 * loads take the size the view has on screen.
 */
public class TDBannerAdViewDebugger extends TMBannerAdView {
    private TMAdSize mediatedSize;
    private boolean mediatedReady;

    public TDBannerAdViewDebugger(Context context) {
        super(context);
    }

    public TDBannerAdViewDebugger(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdConfig getCustomSize() {
        float density = DisplayUtils.getDensity(getContext());
        return AdSizes.fromSize((int) (getWidth() / density), (int) (getHeight() / density));
    }

    public void load(Activity activity, String placementTag, DebugCallback listener) {
        load(activity, placementTag, getCustomSize(), listener);
    }

    public void load(Activity activity, String placementTag, AdLoadChecker adapter, DebugCallback listener) {
        load(activity, placementTag, getCustomSize(), adapter, listener);
    }

    public void load(final Activity activity, String placementTag, final AdConfig size, final AdLoadChecker adapter, final DebugCallback listener) {
        new AdLoader().loadWaterfall(activity, placementTag, 0, Collections.singletonList(adapter), new AdLoader.AdLoadCallback() {
            @Override
            public void onSuccess(LoadedAd ad) {
                ad.setListener(listener);
                ad.setCheckers(Collections.singletonList(adapter));
                AdManager manager = AdManagerProvider.getDefaultInstance();
                manager.display(activity, ad);
                if (adapter.isReady(activity, ad)) {
                    removeAllViews();
                    TextView text = new TextView(getContext());
                    text.setText(adapter.getName() + " banner " + size.name);
                    addView(text);
                    mediatedSize = size;
                    mediatedReady = true;
                    manager.showAd(activity, ad);
                }
            }

            @Override
            public void onError(MediationAdError error) {
                listener.didFailToLoad(error);
            }
        });
    }

    @Override
    public TMAdSize getSize() {
        return mediatedSize != null ? mediatedSize : super.getSize();
    }

    @Override
    public boolean isReady() {
        return mediatedReady || super.isReady();
    }

    @Override
    public void destroy(Context context) {
        mediatedReady = false;
        super.destroy(context);
    }
}
