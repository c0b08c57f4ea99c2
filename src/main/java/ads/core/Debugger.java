/*
 * Holds one process-wide debugger state and drives ad loading and showing from it. A load asks an
 * AdLoader to build the placement's waterfall over the default AdManager's adapters. On success
 * the ad gets the listener and data, joins loadedAds and goes to AdManager.display, which tries
 * the networks in order; on error the listener hears didFailToLoad. A later show scans loadedAds
 * for an ad of the same type and placement whose adapter reports ready, removes it and has the
 * manager show it.
 */
package ads.core;

import android.app.Activity;
import android.content.Context;

import ads.debug.ui.LogListAdapter;
import ads.mediation.AdConfigBuilder;
import ads.mediation.AdLoader;
import ads.mediation.AdManager;
import ads.mediation.AdManagerProvider;
import ads.sdk.core.model.MediationAdError;
import app.ad.LoadedAd;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK as the debugger sees it: its status and properties, the privacy settings (held by the
 * current placement, which the reports carry), the user data, and loading and showing ads of each
 * kind through the whole waterfall.
 */
public class Debugger {
    public static final String SDK_VERSION = "1.0.0";
    public static Debugger instance;

    /**
     * Starts as DISABLED; ConfigBinding sets WAITING when binding begins, then SUCCESS or FAILED
     * when the configuration answers.
     */
    public SdkStatusFormatter status = SdkStatusFormatter.DISABLED;
    public Placement currentPlacement = new Placement();
    public Properties properties = new Properties();
    public UserData userData = new UserData();
    /**
     * Holds every ad whose waterfall was built, including ads the waterfall then failed to fill;
     * show removes only the one it shows.
     */
    public List<LoadedAd> loadedAds = new ArrayList<>();

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /**
     * Creates the debugger on first use; being synchronized on the class, two threads calling at
     * once get the same instance.
     */
    public static synchronized Debugger getInstance() {
        if (instance == null)
            instance = new Debugger();
        return instance;
    }

    public SdkStatusFormatter getStatus() {
        return status;
    }

    public void setStatus(SdkStatusFormatter status) {
        this.status = status;
    }

    public Placement getCurrentPlacement() {
        return currentPlacement;
    }

    public Properties getProperties() {
        return properties;
    }

    public UserData getUserData() {
        return userData;
    }

    /**
     * The id goes to properties, while the privacy setters below write to currentPlacement
     * instead.
     */
    public void setUserId(Context context, String userId) {
        properties.userId = userId;
    }

    /**
     * Each privacy setter writes to the current placement object, and the Properties getters read
     * from that same object, so a read reflects the last write.
     */
    public void setUserSubjectToGdpr(Context context, TriState status) {
        currentPlacement.setUserSubjectToGdpr(status);
    }

    public void setGdprConsent(Context context, TriState status) {
        currentPlacement.setGdprConsent(status);
    }

    public void setAgeRestrictedUser(Context context, TriState status) {
        currentPlacement.setAgeRestrictedUser(status);
    }

    public void setUserSubjectToUSPrivacy(Context context, TriState status) {
        currentPlacement.setUserSubjectToUSPrivacy(status);
    }

    public void setUSPrivacy(Context context, TriState status) {
        currentPlacement.setUSPrivacy(status);
    }

    /**
     * The type codes given to load are 1 interstitial, 2 video, 3 rewarded video and 4 native;
     * show compares the same codes with LoadedAd.getType, and only native passes data (its config
     * builder).
     */
    public void loadInterstitial(Activity activity, String tag, LogListAdapter listener) {
        load(activity, tag, 1, null, listener);
    }

    public void loadVideo(Activity activity, String tag, LogListAdapter listener) {
        load(activity, tag, 2, null, listener);
    }

    public void loadRewardedVideo(Activity activity, String tag, LogListAdapter listener) {
        load(activity, tag, 3, null, listener);
    }

    public void loadNativeAd(Activity activity, String tag, AdConfigBuilder config, LogListAdapter listener) {
        load(activity, tag, 4, config, listener);
    }

    public void showInterstitial(Activity activity, String tag, LogListAdapter listener) {
        show(activity, tag, 1, listener);
    }

    public void showVideo(Activity activity, String tag, LogListAdapter listener) {
        show(activity, tag, 2, listener);
    }

    public void showRewardedVideo(Activity activity, String tag, LogListAdapter listener) {
        show(activity, tag, 3, listener);
    }

    /**
     * Loads the placement's waterfall over every adapter of the manager and has it filled.
     */
    public void load(final Activity activity, String tag, int adType, final Object data, final LogListAdapter listener) {
        final AdManager manager = AdManagerProvider.getDefaultInstance();
        new AdLoader().loadWaterfall(activity, tag, adType, manager.adapters, new AdLoader.AdLoadCallback() {
            @Override
            public void onSuccess(LoadedAd ad) {
                // Listener and data are set before display, because the filling adapter and the
                // failure path in AdManager.display both reach the listener through the ad.
                ad.setListener(listener);
                ad.setData(data);
                // Added before display, so the ad stays listed even when no network fills it.
                loadedAds.add(ad);
                manager.display(activity, ad);
            }

            @Override
            public void onError(MediationAdError error) {
                // Failing to build the waterfall reaches the listener directly; a waterfall that
                // is built but not filled is reported by AdManager.display instead.
                listener.didFailToLoad(error);
            }
        });
    }

    /**
     * Shows the first ready ad of the kind for the placement.
     */
    public void show(Activity activity, String tag, int adType, LogListAdapter listener) {
        // Walks in insertion order, so of several matching ready ads the oldest is shown.
        for (LoadedAd ad : loadedAds) {
            // All four must hold: same type code, same placement tag, an adapter left on the ad by
            // the waterfall, and that adapter's isReady; the base AdLoadChecker.isReady returns
            // false, so only adapters that override it can pass.
            if (ad.getType() == adType && ad.getPlacement().equals(tag) && ad.getAdapter() != null && ad.getAdapter().isReady(activity, ad)) {
                // Removing inside the for-each does not disturb the loop, because the method
                // returns before the iterator is used again.
                loadedAds.remove(ad);
                AdManagerProvider.getDefaultInstance().showAd(activity, ad);
                return;
            }
        }
        // Code 101 means nothing was ready to show, apart from the 100 that AdManager.display uses
        // for a waterfall with no fill.
        listener.didFailToDisplay(new MediationAdError(101, "No ad loaded for " + tag));
    }

    /**
     * An inner, non-static class, so the privacy getters read the enclosing debugger's
     * currentPlacement at the moment of each call.
     */
    public class Properties {
        public String pluginVersion;
        public String userId;
        public boolean forwardUserId;
        public boolean autoReloadAds;
        public boolean muted;
        public String adMobContentRating = "";

        public String getPluginVersion() {
            return pluginVersion;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isForwardUserId() {
            return forwardUserId;
        }

        public void setForwardUserId(boolean forwardUserId) {
            this.forwardUserId = forwardUserId;
        }

        public boolean isAutoReloadAds() {
            return autoReloadAds;
        }

        public void setAutoReloadAds(boolean autoReloadAds) {
            this.autoReloadAds = autoReloadAds;
        }

        public boolean isMuted() {
            return muted;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public String getAdMobContentRating() {
            return adMobContentRating;
        }

        public void setAdMobContentRating(String adMobContentRating) {
            this.adMobContentRating = adMobContentRating;
        }

        public TriState getUserSubjectToGdpr() {
            return currentPlacement.getUserSubjectToGdpr();
        }

        public TriState getGdprConsent() {
            return currentPlacement.getGdprConsent();
        }

        public TriState getAgeRestrictedUser() {
            return currentPlacement.getAgeRestrictedUser();
        }

        public TriState getUserSubjectToUSPrivacy() {
            return currentPlacement.getUserSubjectToUSPrivacy();
        }

        public TriState getUSPrivacy() {
            return currentPlacement.getUSPrivacy();
        }
    }

    /**
     * Key-value data about the user, kept in insertion order.
     */
    public static class UserData {
        /**
         * getAll returns this same map, so changes made through it appear here; a LinkedHashMap
         * keeps first-insertion order, and putting an existing key replaces its value without
         * moving it.
         */
        public final Map<String, Object> values = new LinkedHashMap<>();

        public Map<String, Object> getAll() {
            return values;
        }

        public void remove(String key) {
            values.remove(key);
        }

        public void putString(String key, String value) {
            values.put(key, value);
        }

        /**
         * Ints and booleans are boxed, so the map holds a mix of String, Integer and Boolean
         * values.
         */
        public void putInt(String key, int value) {
            values.put(key, value);
        }

        public void putBoolean(String key, boolean value) {
            values.put(key, value);
        }
    }
}
