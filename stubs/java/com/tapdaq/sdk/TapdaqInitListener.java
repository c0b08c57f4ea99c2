package com.tapdaq.sdk;

/** Stand-in for Tapdaq's initialisation listener. */
public class TapdaqInitListener {
    public void didInitialise() {
    }

    public void didFailToInitialise(TMAdError error) {
    }
}
