package com.tapdaq.sdk;

/** Stand-in for Tapdaq's mediated native ad: a placeholder whose title names the network and the ad kind. */
public class TDMediatedNativeAd {
    /**
     * Fixed text here; a real mediated ad carries the serving network's own assets.
     */
    public String getTitle() {
        return "Tapdaq native ad";
    }

    public String getBody() {
        return "Placeholder ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public void destroy() {
    }
}
