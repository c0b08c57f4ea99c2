package com.facebook.ads;

/** Stand-in for Facebook Audience Network's ad (audience-network-sdk is not served). */
public interface Ad {
    String getPlacementId();

    void destroy();
}
