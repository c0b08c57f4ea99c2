package com.belnoto.cricketlivescore.crick_score_utility;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/** The application: the instance the screens reach, and the app's preferences. */
public class DCS_CricketExpert extends Application {
    public static DCS_CricketExpert instance;

    public static DCS_CricketExpert getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** The app's own preferences, the file AdManager keeps its settings in. */
    public SharedPreferences getPreferences() {
        return getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    }
}
