package com.tapdaq.sdk;

/** Stand-in for Tapdaq's ad listener. */
public class TMAdListener {
    public void didLoad() {
    }

    public void didLoad(TDMediatedNativeAd ad) {
    }

    public void didFailToLoad(TMAdError error) {
    }

    public void didDisplay() {
    }

    public void didFailToDisplay(TMAdError error) {
    }

    public void didFailToRefresh(TMAdError error) {
    }

    public void didClose() {
    }
}
