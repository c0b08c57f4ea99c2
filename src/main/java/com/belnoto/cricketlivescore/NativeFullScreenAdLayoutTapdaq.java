package com.belnoto.cricketlivescore;

import android.app.Activity;

import com.cricteam.cricscore.live.R;

/** The full-screen form of the Tapdaq native card, shown in the interstitial dialog. */
public class NativeFullScreenAdLayoutTapdaq extends NativeAdLayoutTapdaq {
    public NativeFullScreenAdLayoutTapdaq(Activity activity) {
        super(activity);
    }

    /**
     * This layout must keep the parent's view ids, since bindNativeAd looks them up unchanged.
     */
    @Override
    public int layoutId() {
        return R.layout.native_full_screen_ad_tapdaq;
    }
}
