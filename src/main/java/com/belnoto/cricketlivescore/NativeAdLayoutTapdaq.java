/*
 * A frame view that inflates a native ad card into itself and fills the card's title, body and
 * call-to-action text from a Tapdaq native ad. init must run before bindNativeAd, because the text
 * views exist only once the layout is inflated. Subclasses change the layout by overriding
 * layoutId.
 */
package com.belnoto.cricketlivescore;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cricteam.cricscore.live.R;
import com.tapdaq.sdk.TDMediatedNativeAd;

/** The card a Tapdaq native ad is shown in: title, body and call to action. */
public class NativeAdLayoutTapdaq extends FrameLayout {
    public NativeAdLayoutTapdaq(Activity activity) {
        super(activity);
    }

    public int layoutId() {
        return R.layout.native_ad_tapdaq;
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(layoutId(), this, true);
    }

    public void bindNativeAd(TDMediatedNativeAd nativeAd) {
        ((TextView) findViewById(R.id.native_ad_title)).setText(nativeAd.getTitle());
        ((TextView) findViewById(R.id.native_ad_body)).setText(nativeAd.getBody());
        ((TextView) findViewById(R.id.native_ad_call_to_action)).setText(nativeAd.getCallToAction());
    }
}
