package com.tapdaq.adapters;

/**
 * Stand-in for Tapdaq's AdMob adapter: banner, interstitial, video, rewarded video and native.
 */
public class TMAdMobAdapter extends StandInAdapter {

    public TMAdMobAdapter() {
        super(0, 1, 2, 3, 4);
    }
}
