package com.belnoto.cricketlivescore.crick_score_utility;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.AuthApi;
import app.sdk.SdkComponent;

/** The application: the instance the screens reach, and the app's preferences. */
public class DCS_CricketExpert extends Application {
    public static DCS_CricketExpert instance;

    /** The VPN SDK's component for the app's carrier, built in onCreate. */
    public SdkComponent sdk;

    public static DCS_CricketExpert getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** The partner backend of the app's carrier: sign-in and config. */
    public AuthApi getRepository() {
        return sdk.getAuthApi();
    }

    public static final class Companion {
        public static SdkComponent getSdk() {
            return instance.sdk;
        }
    }

    /** The app's own preferences, the file AdManager keeps its settings in. */
    public SharedPreferences getPreferences() {
        return getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    }
}
