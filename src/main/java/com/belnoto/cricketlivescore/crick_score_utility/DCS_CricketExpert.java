package com.belnoto.cricketlivescore.crick_score_utility;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.resource.ResourceImageLoader;

import com.squareup.picasso.Picasso;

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
        // Picasso.get() is this instance from here on, with the drawable resource loader among its handlers;
        // a second application object in one process (a test host) keeps the first instance.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).addRequestHandler(new ResourceImageLoader(this)).build());
        } catch (IllegalStateException alreadySet) {
        }
    }

    /** The app's own preferences, the file AdManager keeps its settings in. */
    public SharedPreferences getPreferences() {
        return getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    }
}
