package com.tapdaq.adapters;

/**
 * Stand-in for Tapdaq's Facebook Audience Network adapter: banner, interstitial, rewarded video and
 * native.
 */
public class TMFacebookAdapter extends StandInAdapter {

    public TMFacebookAdapter() {
        super(0, 1, 3, 4);
    }
}
