package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.common.util.concurrent.Futures;

import ads.internal.client.InitializationManager;

/**
 * Stand-in for the AdMob SDK entry point (play-services-ads is not served): the SDK's initialisation manager runs
 * at once (the stand-in has no settings to fetch) and the listener hears when it has ended.
 */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new InitializationManager(StandIn::post).initialize(Futures.immediateFuture(""))
                .addListener(() -> listener.onInitializationComplete(new InitializationStatus() {
                }), StandIn::post);
    }
}
