/*
 * Drives the app's ad slots from a configuration the server supplies. fetchSettings posts to a
 * decrypted endpoint and caches the JSON reply in the package-named SharedPreferences under
 * "response". applySettingsAndShow or applySettings then copy its APP_SETTINGS and PLACEMENT
 * sections into static ids, status flags and stored keys, and start the enabled ad SDKs. Each
 * banner, native or interstitial request turns a comma-separated platform list into an ArrayList
 * and tries its head first; a failed or disabled platform leads to a showNext method that drops
 * the head and tries the next name. Full-screen requests keep the caller's AdCloseCallback in
 * adCallback and clear it once it has been called, so it runs once when the flow ends. The static
 * prefs field is shared by all methods; entry points other than fetchSettings open it, and apply
 * any cached response themselves, while it is still null.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.cricteam.cricscore.live.R;
import com.belnoto.cricketlivescore.AppOpenManager;
import com.belnoto.cricketlivescore.NativeAdLayoutTapdaq;
import com.belnoto.cricketlivescore.NativeFullScreenAdLayoutTapdaq;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tapdaq.sdk.TMBannerAdView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.tapdaq.sdk.STATUS;
import com.tapdaq.sdk.TDMediatedNativeAd;
import com.tapdaq.sdk.TMAdError;
import com.tapdaq.sdk.TMAdListener;
import com.tapdaq.sdk.TMBannerAdSizes;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.TapdaqConfig;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps most parsed configuration in static fields, so a value set through one instance is seen by
 * all. The platform lists, loaded ad objects, full-screen counters and pending callback live on
 * the instance that getInstance hands out, so callers must go through getInstance to share them.
 */
public class AdManager {
    /**
     * AdMob application id, read from the Admob placement's AppID key during parsing.
     */
    public static String admobAppId = "";

    /**
     * Master switch from app_adShowStatus. At 0, showBanner, showBannerAlt, showNative,
     * showNativeAd and preloadInterstitials return at once, and showInterstitialInternal releases
     * its caller without an ad. The default of 1 lets requests run before any response has been
     * parsed.
     */
    public static int adShowStatus = 1;
    /**
     * Click thresholds parsed from app_mainClickCntSwAd and app_innerClickCntSwAd and written back
     * to the preferences under the same keys.
     */
    public static int mainClickCount = 0;
    public static int innerClickCount = 0;

    /**
     * Activity used to inflate layouts and build ad views. Each public entry point overwrites it,
     * and helpers such as showAdmobBanner, showFbNative and showHkAdsLarge read this field instead
     * of taking an activity argument, so they use the most recent caller's activity.
     */
    public Activity activity;
    /**
     * Shared instance, created by getInstance on first use.
     */
    public static AdManager instance;
    /**
     * AdMob unit ids, filled from PLACEMENT.Admob by applySettings and applySettingsAndShow. They
     * stay empty until a response has been parsed, and callers pass the ones they want into the
     * show and preload methods.
     */
    public static String admobBanner1Id = "";
    public static String admobInterstitial1Id = "";
    public static String admobInterstitial2Id = "";
    public static String admobInterstitial3Id = "";
    public static String admobInterstitial4Id = "";
    public static String admobInterstitial5Id = "";
    public static String admobNative1Id = "";
    public static String admobNative2Id = "";
    public static String admobRewardedVideoId = "";
    public static String admobRewardedInterstitialId = "";
    /**
     * Audience Network unit ids, filled from PLACEMENT.Facebookaudiencenetwork by the same parsing
     * code as the AdMob ids.
     */
    public static String fbInterstitial1Id = "";
    public static String fbInterstitial2Id = "";
    public static String fbInterstitial3Id = "";
    public static String fbInterstitial4Id = "";
    public static String fbInterstitial5Id = "";
    public static String fbBanner1Id = "";
    public static String fbNativeBannerId = "";
    /**
     * Audience Network native unit id. Parsing sets it to Native1, and showNative and showNativeAd
     * overwrite it with the caller's id. preloadInterstitials and the full-screen native dismiss
     * handler load whatever value it holds at that moment.
     */
    public String fbNativeAdUnitId = "";
    public static String fbNative1Id = "";
    public static String fbNative2Id = "";
    public static String fbRewardedVideoId = "";
    /**
     * Per-platform switches read from each placement's ad_showAdStatus. The dispatchers route to a
     * platform only when its flag is exactly 1, and the AdMob and Audience Network show helpers
     * also move on when their flag is 0.
     */
    public static int adMobShowStatus = 1;
    public static int fbShowStatus = 1;
    /**
     * Tapdaq and HKAds start at 0, so those names in a sequence are skipped until a parsed
     * response sets their flags to 1.
     */
    public static int tapdaqShowStatus = 0;
    public static int hkAdsShowStatus = 0;
    /**
     * Holds the parsed HKAds Banner2 value; until a response is parsed it is the literal "off".
     */
    public static String hkAdsBanner2Id = "off";
    public static String extra1 = "";
    public static String extra3 = "";
    public static String appNextBanner1Id = "";
    public static String appNextBanner2Id = "";
    public static String appNextBanner3Id = "";


    /**
     * These keys look up a placement object under PLACEMENT and are also the platform names
     * matched in the comma-separated sequences. The AdMob branches compare against the literal
     * "Admob" rather than this field.
     */
    public static String admobPlacementKey = "Admob";
    public static String tapdaqPlacementKey = "Tapdaq";
    public static String hkAdsPlacementKey = "HKAds";
    /**
     * Created anew by each startAppOpenAd call. applySettingsAndShow shows the ad through
     * whichever instance was stored last.
     */
    public AppOpenManager appOpenManager;
    /**
     * Set to true when the app-open load ends, whether it succeeded or failed, so
     * applySettingsAndShow can show at once instead of waiting.
     */
    public boolean appOpenAdLoaded = false;
    /**
     * Set when the settings arrive before the app-open load has ended. startAppOpenAd's load
     * listener checks it and shows the ad as soon as loading finishes.
     */
    public boolean showAppOpenPending = false;
    public static String accountName = "";
    public static String privacyPolicyLink = "";

    /**
     * AdMob unit ids for the current banner and native request. showBanner, showNative and
     * showNativeAd set them before the platform chain starts, and showAdmobBanner and
     * showAdmobNative read them later from their callbacks.
     */
    public String bannerAdUnitId;
    public String nativeAdUnitId;

    /**
     * Rotation index for HKAds ads. pickMoreApp takes it modulo the number of marketing apps, and
     * each HKAds interstitial, large or small view increments it when displayed, so successive
     * displays step through the apps.
     */
    public static int shownAdCount = 0;
    /**
     * Counters start at -1 so the first increment yields 0, which makes the first alternate-mode
     * request pick index 0 of the alternate list. bannerRequestCount serves showBanner,
     * bannerSequenceCount serves showBannerAlt, and interstitialRequestCount drives the every-N
     * check.
     */
    public static int bannerRequestCount = -1;
    public static int nativeRequestCount = -1;
    public static int interstitialRequestCount = -1;
    public static int interstitialSequenceCount = -1;
    public static int bannerSequenceCount = -1;

    /**
     * Tapdaq placement tag passed to every Tapdaq load, readiness check and show call in this
     * class.
     */
    public String tapdaqPlacement = "default";
    /**
     * Platform names still to try for the current showBanner request. The head is the one being
     * attempted, and showNextBanner removes it on failure.
     */
    public ArrayList<String> bannerSequence = new ArrayList<>();
    /**
     * Full-screen ads that the interstitial dispatcher checks for null or readiness before showing
     * them.
     */
    public InterstitialAd admobInterstitial;
    public RewardedInterstitialAd admobRewardedAd;
    public com.facebook.ads.InterstitialAd fbInterstitialAd;
    public NativeAd fbNativeAd;
    public TDMediatedNativeAd tapdaqNativeAd;
    /**
     * Caller waiting for a full-screen flow to finish. Every release point calls onAdClosed and
     * then sets this to null, so a later close event cannot call the same caller twice. A new
     * request overwrites it, which drops any caller still waiting.
     */
    public AdCloseCallback adCallback;
    /**
     * Countdown dialog most recently built by showInterstitialByPlatform.
     */
    public Dialog progressDialog;

    /**
     * Platform names left for the current native request, consumed from the head by
     * showNextNative.
     */
    public ArrayList<String> nativeSequence = new ArrayList<>();
    /**
     * Last unit ids requested. They let preloadInterstitials skip reloading the same AdMob or
     * Audience Network interstitial, and let the show path request the AdMob one again after a
     * miss.
     */
    public String lastAdmobInterstitialId = "";
    public String lastFbInterstitialId = "";
    /**
     * List and ids for the second banner slot, filled by showBannerAlt. The Audience Network entry
     * in that slot is a native banner, not a standard banner.
     */
    public ArrayList<String> bannerSequenceAlt = new ArrayList<>();
    public String bannerAdUnitIdAlt;
    public String fbBannerAdUnitId;
    public String fbNativeBannerAdUnitId;
    public String requestUrl = "";
    /**
     * Full-screen format per platform, read from ad_fullScreen. "interstitial" keeps to
     * interstitials and "alternate" switches by the parity of the matching count below. A value of
     * "native" (Audience Network and Tapdaq) or "RewardedInterstitial" (AdMob) selects that other
     * branch directly.
     */
    public String fbFullScreenType = "interstitial";
    public String admobFullScreenType = "interstitial";
    public String tapdaqFullScreenType = "interstitial";
    /**
     * Full-screen attempts per platform, incremented whenever the dispatcher enters that
     * platform's branch. With "alternate", an even count means interstitial and an odd count the
     * other format; for example, admobAdCount 0 gives interstitial and 1 gives
     * RewardedInterstitial.
     */
    public int fbAdCount = 0;
    public int admobAdCount = 0;
    public int tapdaqAdCount = 0;
    /**
     * Length of the pre-ad countdown in seconds. The progress arithmetic divides by it, so it must
     * stay above zero.
     */
    public int countdownSeconds = 2;

    /**
     * Marketing apps cached by pickMoreApp on first use; once filled, the list is reused as it is.
     */
    public List<LinkItem> moreApps = new ArrayList<>();
    /**
     * HKAds Banner1 value split on commas; an empty Banner1 leaves the previous array in place.
     */
    public static String[] hkAdsBannerIds = new String[]{};
    /**
     * Platform names left for the current interstitial request. showNextInterstitial drops the
     * head and releases the caller when the list empties.
     */
    public ArrayList<String> interstitialSequence = new ArrayList<>();

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Shared preferences named after the package. While it is null, no entry point has opened it
     * in this process, and the entry points take that as the signal to open it and apply the
     * cached response.
     */
    public static SharedPreferences prefs;

    /**
     * Shows a notice when the configuration requires a connection. Only the OK button finishes the
     * activity.
     */
    public static void showInternetAlert(Activity activity) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            alertDialog.setTitle("Internet Alert");
            alertDialog.setIcon(R.mipmap.ic_launcher);
            alertDialog.setMessage("You need to internet connection");

            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                @SuppressLint("WrongConstant")
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            });

            alertDialog.show();


    }

    /**
     * Starts a launch. It records the caller, may begin an app-open load from the cached settings,
     * and posts to the settings endpoint. On reply or error it hands over to applySettingsAndShow,
     * which shows any pending dialog or app-open ad and otherwise releases the callback.
     */
    public void fetchSettings(final Activity activity, AdCloseCallback callback) {
        this.adCallback = callback;
        this.activity = activity;
        // prefs must be set before checkInternetRequired, which reads app_needInternet from it.
        prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // Returns without calling the callback. The caller stays held by the alert, whose OK
        // button finishes the activity.
        if (!checkInternetRequired(activity)) {
            return;
        }


        prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        // Uses the app-open flag and id stored by the previous launch's parse, so the ad can load
        // while the settings request is still in flight.
        boolean appOpenAdShow = prefs.getBoolean("app_AppOpenAdStatus", false);
        String appopenID = prefs.getString("AppOpenID", "");
        if (appOpenAdShow && !appopenID.isEmpty() && isNetworkAvailable(activity)) {
            startAppOpenAd(activity, callback);
        }
        // The day string is formatted in the default locale and compared with the stored one to
        // tell a new day from a repeat launch.
        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(today);

        String first_time = prefs.getString("firsttime", "true");
        SharedPreferences.Editor prefsEditor = prefs.edit();
        int call = 1;
        // Picks the fixed code sent as the third parameter. The first run gets one value and also
        // clears the firsttime flag; the first run on a day whose string differs from the stored
        // date gets a second value and replaces the date; any later run that day gets the third.
        if (first_time.equals("true")) {
            prefsEditor.putString("date", formattedDate);
            prefsEditor.putString("firsttime", "false");
            call = 13421;
        } else if (!formattedDate.equals(prefs.getString("date", ""))) {
            prefsEditor.putString("date", formattedDate);
            call = 26894;
        } else {
            call = 87332;
        }
        // commit writes synchronously, so the date and flag are saved before the request goes out.
        prefsEditor.commit();

        // The endpoint comes from AesDecryptor with the fixed key string. If decryption throws,
        // the exception is only printed and the parameters below are still appended to requestUrl.
        try {
            requestUrl = AesDecryptor.decryptWithKey(activity, "7712E370A450338345D272D7BC538AE09BF0EBD4EB0BF25F37CDF029C0B57A8EC8C6E8309F66577D8580CBE86B9470C4BE4344E90B6199572EC57C1D12B1B26F");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Appends four query parameters: the package name, the signing hash from getSignatureHash,
        // the run code chosen above and a fixed pair. If getSignatureHash returns null, string
        // concatenation sends the text null.
        requestUrl += "?PHSUGSG6783019KG=" + activity.getPackageName();
        requestUrl += "&AFHJNTGDGD563200K=" + getSignatureHash(activity);
        requestUrl += "&DTNHGNH7843DFGHBSA=" + call;
        requestUrl += "&DBMNBXRY4500991G=TRSOFTAG82382I";
        // A new Volley queue is created for each fetch.
        RequestQueue queue = Volley.newRequestQueue(activity);
        // POST with no body. The response listener stores the whole JSON only when its STATUS
        // field is true, so a rejected reply leaves the previously cached response in place.
        JsonObjectRequest settingsRequest = new JsonObjectRequest(Request.Method.POST, requestUrl, null,
                response -> {
                    try {
                        // getBoolean throws when STATUS is missing; the catch below logs it and
                        // the flow continues with the old cache.
                        if (response.getBoolean("STATUS")) {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("response", response.toString());
                            editor.commit();
                        } else {
                            Log.e("statuss", "Pass Wrong Data");
                        }
                    } catch (Exception e) {
                        Log.e("e", "" + e.getMessage());
                    }


                    // Runs after success, rejection or a JSON error alike, so the launch always
                    // proceeds with whatever response is cached.
                    applySettingsAndShow();

                },
                error -> {

                    // A network failure also continues with the cached response, so the last good
                    // settings still drive ads and dialogs.
                    applySettingsAndShow();
                    Log.e("Volley Fail : ", "" + error.getMessage());
                });
        // Caching is disabled so each launch asks the server again.
        settingsRequest.setShouldCache(false);
        queue.add(settingsRequest);
    }

    /**
     * Native request variant in which type picks the mode instead of the stored
     * app_howShowAdNative. Type 0 walks the fixed list and type 1 starts with the alternate pick;
     * any other type builds an empty list and shows nothing.
     */
    public void showNativeAd(Activity activity, final ViewGroup viewGroup, String admobNativeId, String facebookNativeId, int type) {
        this.activity = activity;
        nativeAdUnitId = admobNativeId;
        fbNativeAdUnitId = facebookNativeId;

        // Lazy setup for a process where fetchSettings has not run. Opening prefs and applying a
        // cached response fills the ids and flags and starts the SDKs.
        if (prefs == null) {
            prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            String response = prefs.getString("response", "");
            if (!response.isEmpty()) {
                applySettings();
            }
        }

        // With no connection or with ads off, the method returns before counting, so
        // nativeRequestCount advances only for requests that go ahead.
        if (!isNetworkAvailable(activity)) {
            return;
        }
        if (adShowStatus == 0) {
            return;
        }
        nativeRequestCount++;


        String adSequenceNative = prefs.getString("app_adPlatformSequenceNative", "");
        String adAlternateNative = prefs.getString("app_alernateAdShowNative", "");


        // type 0 uses the fixed sequence, type 1 the alternating one
        nativeSequence = new ArrayList<>();
        // Fixed mode copies the comma list in order. For example,
        // "Admob,Facebookaudiencenetwork,HKAds" tries AdMob first, then Audience Network if it
        // fails, then HKAds.
        if (type == 0 && !adSequenceNative.isEmpty()) {
            String[] sequence = adSequenceNative.split(",");
            for (int i = 0; i < sequence.length; i++) {
                nativeSequence.add(sequence[i]);
            }
        } else if (type == 1 && !adAlternateNative.isEmpty()) {
            // Alternate mode takes the entry at nativeRequestCount modulo the list length, with
            // the loop checking indices 0 through 10. For example, the list
            // "Facebookaudiencenetwork,Admob" with a count of 3 gives 3 % 2 = 1, so Admob heads
            // the list.
            String[] sequence = adAlternateNative.split(",");
            for (int i = 0; i <= 10; i++) {
                if (nativeRequestCount % sequence.length == i) {
                    nativeSequence.add(sequence[i]);
                }
            }
            // Each fixed-sequence entry that differs from the chosen head is appended as a
            // fallback. For example, head Admob and the fixed list "Admob,Facebookaudiencenetwork"
            // give [Admob, Facebookaudiencenetwork]. When no head was chosen, nothing is appended.
            String[] fixedSequence = adSequenceNative.split(",");

            for (int i = 0; i < fixedSequence.length; i++) {
                if (nativeSequence.size() != 0) {
                    if (!nativeSequence.get(0).equals(fixedSequence[i])) {
                        nativeSequence.add(fixedSequence[i]);
                    }
                }
            }
        }

        // Starts the chain. Each platform helper calls showNextNative on failure to move along the
        // list.
        if (nativeSequence.size() != 0) {
            showNativeByPlatform(nativeSequence.get(0), viewGroup);
        }
    }


    /**
     * Returns one marketing app, rotating by shownAdCount, or null when the cached response lists
     * none with app_adMarketing equal to 1.
     */
    public final LinkItem pickMoreApp(Context context) {
        // Filled only while empty, so the marketing list is parsed once per instance and later
        // responses do not change it.
        if (moreApps.size() == 0) {
            List<LinkItem> tempList = parseMoreApps(context);
            for (int i = 0; i < tempList.size(); i++) {
                if (tempList.get(i).getAdMarketing() == 1) {
                    moreApps.add(tempList.get(i));
                }
            }
        }
        LinkItem ad = null;
        if (moreApps.size() != 0) {
            // Selects the entry at shownAdCount modulo the list size. For example, three apps and
            // shownAdCount 4 give 4 % 3 = 1, the second app.
            for (int i = 0; i <= moreApps.size(); i++) {
                if ((AdManager.shownAdCount % moreApps.size()) == i) {
                    ad = moreApps.get(i);
                }
            }
        }

        return ad;
    }

    /**
     * Computes a SHA (SHA-1) digest of the first signing certificate of a fixed package name, not
     * of the running package. The digest is Base64 encoded without line breaks. Returns null when
     * the package is not found, has no signatures or hashing fails.
     */
    public final String getSignatureHash(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.cricteam.cricscore.live", PackageManager.GET_SIGNATURES);
            if (info.signatures.length > 0) {
                Signature signature = info.signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hash = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                // Replacing "+" with "*" keeps out a character that form-style query decoding
                // turns into a space.
                hash = hash.replace("+", "*");
                return hash;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Builds LinkItem entries from the MORE_APP array of the cached response. Each entry needs all
     * seven fields; a missing field or bad JSON stops parsing but keeps the items built so far.
     * With no cached response the list is empty.
     */
    public List<LinkItem> parseMoreApps(Context context) {
        List<LinkItem> moreAppList = new ArrayList<>();
        if (AdManager.prefs == null) {
            AdManager.prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
        String response = prefs.getString("response", "");
        if (!response.isEmpty()) {
            try {
                JSONObject jsonObj = new JSONObject(response);
                JSONArray moreapp = jsonObj.getJSONArray("MORE_APP");
                for (int i = 0; i < moreapp.length(); i++) {
                    JSONObject entry = moreapp.getJSONObject(i);
                    String app_name = entry.getString("app_name");
                    String app_logo = entry.getString("app_logo");
                    String app_packageName = entry.getString("app_packageName");
                    String app_banner = entry.getString("app_banner");
                    String app_shortDecription = entry.getString("app_shortDecription");
                    String app_fullDecription = entry.getString("app_fullDecription");
                    // An int flag; pickMoreApp keeps only entries where it equals 1.
                    int app_adMarketing = entry.getInt("app_adMarketing");

                    LinkItem dataModel = new LinkItem();
                    dataModel.setName(app_name);
                    dataModel.setLogoUrl(app_logo);
                    dataModel.setPackageName(app_packageName);
                    dataModel.setBannerUrl(app_banner);
                    dataModel.setShortDescription(app_shortDecription);
                    dataModel.setFullDescription(app_fullDecription);
                    dataModel.setAdMarketing(app_adMarketing);
                    moreAppList.add(dataModel);
                }
            } catch (Exception e) {
                Log.e("moreapp", e.getMessage());
            }
        }
        return moreAppList;
    }

    /**
     * Applies the fetched settings and then decides what the launch shows: the redirect dialog,
     * the update dialog, or SDK start-up followed by the app-open flow.
     */
    public final void applySettingsAndShow() {
        SharedPreferences prefs = AdManager.prefs;
        // These app-open values are read before the new response is parsed, so they match what
        // fetchSettings saw and tell whether it already started a load.
        boolean appAppOpenShow = prefs.getBoolean("app_AppOpenAdStatus", false);
        String appOpenId = prefs.getString("AppOpenID", "");
        String response = prefs.getString("response", "");
        SharedPreferences.Editor editor = prefs.edit();
        // Keys are read in order, and a missing key throws and skips the rest, including commit.
        // Static fields assigned before the failing key keep their new values, while none of the
        // editor's writes are saved.
        if (!response.isEmpty()) {
            try {
                JSONObject jsonObj = new JSONObject(response);
                JSONObject appSettings = jsonObj.getJSONObject("APP_SETTINGS");
                privacyPolicyLink = appSettings.getString("app_privacyPolicyLink");
                adShowStatus = appSettings.getInt("app_adShowStatus");
                mainClickCount = appSettings.getInt("app_mainClickCntSwAd");
                innerClickCount = appSettings.getInt("app_innerClickCntSwAd");
                int appOpenStatus = appSettings.getInt("app_AppOpenAdStatus");
                // Stored as a boolean; fetchSettings on the next launch and the branch below read
                // it back with getBoolean.
                boolean showAppOpen = (appOpenStatus == 1);
                accountName = appSettings.getString("app_accountName");
                editor.putString("app_accountName", appSettings.getString("app_accountName"));
                editor.putString("app_privacyPolicyLink", privacyPolicyLink);
                editor.putInt("app_needInternet", appSettings.getInt("app_needInternet"));
                editor.putInt("app_updateAppDialogStatus", appSettings.getInt("app_updateAppDialogStatus"));
                editor.putString("app_versionCode", appSettings.getString("app_versionCode"));
                editor.putInt("app_redirectOtherAppStatus", appSettings.getInt("app_redirectOtherAppStatus"));
                editor.putString("app_newPackageName", appSettings.getString("app_newPackageName"));
                editor.putInt("app_dialogBeforeAdShow", appSettings.getInt("app_dialogBeforeAdShow"));
                editor.putInt("app_adShowStatus", adShowStatus);
                editor.putInt("app_howShowAdInterstitial", appSettings.getInt("app_howShowAdInterstitial"));
                editor.putString("app_adPlatformSequenceInterstitial", appSettings.getString("app_adPlatformSequenceInterstitial"));
                editor.putString("app_alernateAdShowInterstitial", appSettings.getString("app_alernateAdShowInterstitial"));
                editor.putInt("app_howShowAdNative", appSettings.getInt("app_howShowAdNative"));
                editor.putString("app_adPlatformSequenceNative", appSettings.getString("app_adPlatformSequenceNative"));
                editor.putString("app_alernateAdShowNative", appSettings.getString("app_alernateAdShowNative"));
                editor.putInt("app_howShowAdBanner", appSettings.getInt("app_howShowAdBanner"));
                editor.putString("app_adPlatformSequenceBanner", appSettings.getString("app_adPlatformSequenceBanner"));
                editor.putString("app_alernateAdShowBanner", appSettings.getString("app_alernateAdShowBanner"));
                editor.putInt("app_mainClickCntSwAd", mainClickCount);
                editor.putInt("app_innerClickCntSwAd", innerClickCount);
                editor.putBoolean("app_AppOpenAdStatus", showAppOpen);
                editor.putString("app_gamezopId", appSettings.getString("app_gamezopId"));
                editor.putString("app_qureka", appSettings.getString("app_qureka"));
                extra1 = appSettings.getString("app_extra1");
                extra3 = appSettings.getString("app_extra3");
                //admob
                JSONObject admobPlacement = jsonObj.getJSONObject("PLACEMENT").getJSONObject("Admob");

                adMobShowStatus = admobPlacement.getInt("ad_showAdStatus");
                admobFullScreenType = admobPlacement.getString("ad_fullScreen");

                admobAppId = admobPlacement.getString("AppID");
                admobBanner1Id = admobPlacement.getString("Banner1");
                admobInterstitial1Id = admobPlacement.getString("Interstitial1");
                admobInterstitial2Id = admobPlacement.getString("Interstitial2");
                admobInterstitial3Id = admobPlacement.getString("Interstitial3");
                admobInterstitial4Id = admobPlacement.getString("Interstitial4");
                admobInterstitial5Id = admobPlacement.getString("Interstitial5");
                admobNative1Id = admobPlacement.getString("Native1");
                admobNative2Id = admobPlacement.getString("Native2");
                admobRewardedVideoId = admobPlacement.getString("RewardedVideo1");
                admobRewardedInterstitialId = admobPlacement.getString("RewardedInterstitial1");
                // The app-open id is written only to the preferences, where fetchSettings and the
                // app-open branch below read it.
                editor.putString("AppOpenID", admobPlacement.getString("AppOpen"));

                //facebookaudiencenetwork
                JSONObject facebookaudiencenetworkPlacement = jsonObj.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");

                fbShowStatus = facebookaudiencenetworkPlacement.getInt("ad_showAdStatus");
                fbFullScreenType = facebookaudiencenetworkPlacement.getString("ad_fullScreen");
                fbBanner1Id = facebookaudiencenetworkPlacement.getString("Banner1");
                fbNativeBannerId = facebookaudiencenetworkPlacement.getString("NativeBanner1");
                fbInterstitial1Id = facebookaudiencenetworkPlacement.getString("Interstitial1");
                fbInterstitial2Id = facebookaudiencenetworkPlacement.getString("Interstitial2");
                fbInterstitial3Id = facebookaudiencenetworkPlacement.getString("Interstitial3");
                fbInterstitial4Id = facebookaudiencenetworkPlacement.getString("Interstitial4");
                fbInterstitial5Id = facebookaudiencenetworkPlacement.getString("Interstitial5");
                fbNative1Id = facebookaudiencenetworkPlacement.getString("Native1");
                // The parsed Native1 id becomes the default native unit for preloading until a
                // show call replaces it.
                fbNativeAdUnitId = fbNative1Id;
                fbNative2Id = facebookaudiencenetworkPlacement.getString("Native2");
                fbRewardedVideoId = facebookaudiencenetworkPlacement.getString("RewardedVideo1");

                //AppNext
                JSONObject appNextPlacement = jsonObj.getJSONObject("PLACEMENT").getJSONObject("AppNext");

                editor.putString("APPNEXT_I1", appNextPlacement.getString("Interstitial1"));
                appNextBanner1Id = appNextPlacement.getString("Banner1");
                appNextBanner2Id = appNextPlacement.getString("Banner2");
                appNextBanner3Id = appNextPlacement.getString("Banner3");


                // Looked up through tapdaqPlacementKey, the same string the dispatchers match as
                // the platform name.
                JSONObject tapdaq = jsonObj.getJSONObject("PLACEMENT").getJSONObject(tapdaqPlacementKey);

                tapdaqShowStatus = tapdaq.getInt("ad_showAdStatus");
                tapdaqFullScreenType = tapdaq.getString("ad_fullScreen");
                // Tapdaq's application id and the value of its Banner1 key are stored for
                // initAdSdks, which needs both to be non-empty before it starts Tapdaq.
                editor.putString("TAPDAQ_AppID", tapdaq.getString("AppID"));
                editor.putString("TAPDAQ_ClientKey", tapdaq.getString("Banner1"));


                JSONObject hkAdsPlacement = jsonObj.getJSONObject("PLACEMENT").getJSONObject(hkAdsPlacementKey);

                AdManager.hkAdsShowStatus = hkAdsPlacement.getInt("ad_showAdStatus");
                String banner1 = hkAdsPlacement.getString("Banner1");
                hkAdsBanner2Id = hkAdsPlacement.getString("Banner2");

                // An empty Banner1 keeps the previous id array instead of producing an array with
                // one empty id.
                if (!banner1.isEmpty()) {
                    hkAdsBannerIds = banner1.split(",");
                }


                // Committed before the checks below read app_redirectOtherAppStatus and the update
                // keys back from prefs.
                editor.commit();
            } catch (Exception e) {
                Log.e("eeee", e.getMessage());
            }
        }


        // Priority order: the redirect dialog first, then the update dialog when the installed
        // version is listed, and otherwise SDK start-up and app-open handling. The two dialog
        // branches neither start the SDKs nor release the callback.
        int app_redirectOtherAppStatus = prefs.getInt("app_redirectOtherAppStatus", 0);
        if (app_redirectOtherAppStatus == 1) {
            showInstallNewAppDialog(prefs.getString("app_newPackageName", ""));
        } else if (prefs.getInt("app_updateAppDialogStatus", 0) == 1 && this.shouldShowUpdateDialog()) {
            showInstallNewAppDialog("" + activity.getPackageName());
        } else {
            // The SDKs are started only on this branch, once both dialogs have been ruled out.
            initAdSdks();
            boolean appOpenShowNow = prefs.getBoolean("app_AppOpenAdStatus", false);
            String appOpenIdNow = prefs.getString("AppOpenID", "");
            // The stored values from before the fetch tell whether fetchSettings already started loading the app-open ad
            if (appAppOpenShow && !appOpenId.isEmpty() && this.isNetworkAvailable(this.activity)) {
                // The load has already ended, so the ad is shown now; its done and failed events
                // both release the caller.
                if (this.appOpenAdLoaded) {
                    this.appOpenManager.showAd(new AppOpenManager.OnAdListener() {
                        @Override
                        public void onAdDone() {
                            if (AdManager.this.adCallback != null) {
                                AdManager.this.adCallback.onAdClosed();
                                AdManager.this.adCallback = null;
                            }
                        }

                        @Override
                        public void onAdFailed(String error) {
                            if (AdManager.this.adCallback != null) {
                                AdManager.this.adCallback.onAdClosed();
                                AdManager.this.adCallback = null;
                            }
                        }
                    });
                } else {
                    // The load is still running; startAppOpenAd's listener sees this flag and
                    // shows the ad when loading ends.
                    this.showAppOpenPending = true;
                }
            } else if (appOpenShowNow && !appOpenIdNow.isEmpty() && this.isNetworkAvailable(this.activity)) {
                this.showAppOpenPending = true;
                this.startAppOpenAd(this.activity, this.adCallback);
            } else if (this.adCallback != null) {
                this.adCallback.onAdClosed();
                this.adCallback = null;
            }

        }
    }

    /**
     * Quiet version of the parsing in applySettingsAndShow, used by entry points other than
     * fetchSettings. It shows no dialogs and handles no app-open ad, and it starts the SDKs only
     * when the whole response parsed.
     */
    public final void applySettings() {
        String response = prefs.getString("response", "");
        SharedPreferences.Editor editor = prefs.edit();
        if (!response.isEmpty()) {
            try {
                JSONObject jsonObj = new JSONObject(response);
                JSONObject appSettings = jsonObj.getJSONObject("APP_SETTINGS");
                privacyPolicyLink = appSettings.getString("app_privacyPolicyLink");
                adShowStatus = appSettings.getInt("app_adShowStatus");
                mainClickCount = appSettings.getInt("app_mainClickCntSwAd");
                innerClickCount = appSettings.getInt("app_innerClickCntSwAd");
                int appOpenStatus = appSettings.getInt("app_AppOpenAdStatus");
                boolean showAppOpen = (appOpenStatus == 1);
                accountName = appSettings.getString("app_accountName");
                editor.putString("app_accountName", appSettings.getString("app_accountName"));
                editor.putString("app_privacyPolicyLink", privacyPolicyLink);
                editor.putInt("app_needInternet", appSettings.getInt("app_needInternet"));
                editor.putInt("app_updateAppDialogStatus", appSettings.getInt("app_updateAppDialogStatus"));
                editor.putString("app_versionCode", appSettings.getString("app_versionCode"));
                editor.putInt("app_redirectOtherAppStatus", appSettings.getInt("app_redirectOtherAppStatus"));
                editor.putString("app_newPackageName", appSettings.getString("app_newPackageName"));
                editor.putInt("app_dialogBeforeAdShow", appSettings.getInt("app_dialogBeforeAdShow"));
                editor.putInt("app_adShowStatus", adShowStatus);
                editor.putInt("app_howShowAdInterstitial", appSettings.getInt("app_howShowAdInterstitial"));
                editor.putString("app_adPlatformSequenceInterstitial", appSettings.getString("app_adPlatformSequenceInterstitial"));
                editor.putString("app_alernateAdShowInterstitial", appSettings.getString("app_alernateAdShowInterstitial"));
                editor.putInt("app_howShowAdNative", appSettings.getInt("app_howShowAdNative"));
                editor.putString("app_adPlatformSequenceNative", appSettings.getString("app_adPlatformSequenceNative"));
                editor.putString("app_alernateAdShowNative", appSettings.getString("app_alernateAdShowNative"));
                editor.putInt("app_howShowAdBanner", appSettings.getInt("app_howShowAdBanner"));
                editor.putString("app_adPlatformSequenceBanner", appSettings.getString("app_adPlatformSequenceBanner"));
                editor.putString("app_alernateAdShowBanner", appSettings.getString("app_alernateAdShowBanner"));
                editor.putInt("app_mainClickCntSwAd", mainClickCount);
                editor.putInt("app_innerClickCntSwAd", innerClickCount);
                editor.putBoolean("app_AppOpenAdStatus", showAppOpen);
                editor.putString("app_gamezopId", appSettings.getString("app_gamezopId"));
                editor.putString("app_qureka", appSettings.getString("app_qureka"));
                extra1 = appSettings.getString("app_extra1");
                extra3 = appSettings.getString("app_extra3");
                //admob
                JSONObject admobPlacement = jsonObj.getJSONObject("PLACEMENT").getJSONObject("Admob");

                adMobShowStatus = admobPlacement.getInt("ad_showAdStatus");
                admobFullScreenType = admobPlacement.getString("ad_fullScreen");

                admobAppId = admobPlacement.getString("AppID");
                admobBanner1Id = admobPlacement.getString("Banner1");
                admobInterstitial1Id = admobPlacement.getString("Interstitial1");
                admobInterstitial2Id = admobPlacement.getString("Interstitial2");
                admobInterstitial3Id = admobPlacement.getString("Interstitial3");
                admobInterstitial4Id = admobPlacement.getString("Interstitial4");
                admobInterstitial5Id = admobPlacement.getString("Interstitial5");
                admobNative1Id = admobPlacement.getString("Native1");
                admobNative2Id = admobPlacement.getString("Native2");
                admobRewardedVideoId = admobPlacement.getString("RewardedVideo1");
                admobRewardedInterstitialId = admobPlacement.getString("RewardedInterstitial1");
                editor.putString("AppOpenID", admobPlacement.getString("AppOpen"));
                //facebookaudiencenetwork
                JSONObject facebookaudiencenetworkPlacement = jsonObj.getJSONObject("PLACEMENT").getJSONObject("Facebookaudiencenetwork");

                fbShowStatus = facebookaudiencenetworkPlacement.getInt("ad_showAdStatus");
                fbFullScreenType = facebookaudiencenetworkPlacement.getString("ad_fullScreen");
                fbBanner1Id = facebookaudiencenetworkPlacement.getString("Banner1");
                fbNativeBannerId = facebookaudiencenetworkPlacement.getString("NativeBanner1");
                fbInterstitial1Id = facebookaudiencenetworkPlacement.getString("Interstitial1");
                fbInterstitial2Id = facebookaudiencenetworkPlacement.getString("Interstitial2");
                fbInterstitial3Id = facebookaudiencenetworkPlacement.getString("Interstitial3");
                fbInterstitial4Id = facebookaudiencenetworkPlacement.getString("Interstitial4");
                fbInterstitial5Id = facebookaudiencenetworkPlacement.getString("Interstitial5");
                fbNative1Id = facebookaudiencenetworkPlacement.getString("Native1");
                fbNativeAdUnitId = fbNative1Id;
                fbNative2Id = facebookaudiencenetworkPlacement.getString("Native2");
                fbRewardedVideoId = facebookaudiencenetworkPlacement.getString("RewardedVideo1");
                //AppNext
                JSONObject appNextPlacement = jsonObj.getJSONObject("PLACEMENT").getJSONObject("AppNext");

                editor.putString("APPNEXT_I1", appNextPlacement.getString("Interstitial1"));
                appNextBanner1Id = appNextPlacement.getString("Banner1");
                appNextBanner2Id = appNextPlacement.getString("Banner2");
                appNextBanner3Id = appNextPlacement.getString("Banner3");

                JSONObject tapdaq = jsonObj.getJSONObject("PLACEMENT").getJSONObject(tapdaqPlacementKey);
                tapdaqShowStatus = tapdaq.getInt("ad_showAdStatus");
                tapdaqFullScreenType = tapdaq.getString("ad_fullScreen");
                editor.putString("TAPDAQ_AppID", tapdaq.getString("AppID"));
                editor.putString("TAPDAQ_ClientKey", tapdaq.getString("Banner1"));


                JSONObject hkAdsPlacement = jsonObj.getJSONObject("PLACEMENT").getJSONObject(hkAdsPlacementKey);

                hkAdsShowStatus = hkAdsPlacement.getInt("ad_showAdStatus");
                String banner1 = hkAdsPlacement.getString("Banner1");
                hkAdsBanner2Id = hkAdsPlacement.getString("Banner2");

                if (!banner1.isEmpty()) {
                    hkAdsBannerIds = banner1.split(",");
                }


                editor.commit();
                // Placed after commit so initAdSdks can read the freshly stored Tapdaq keys.
                initAdSdks();
            } catch (Exception e) {
                Log.e("eeee", e.getMessage());
            }
        }
    }

    /**
     * Reports whether the active network is connected; no active network counts as offline.
     */
    public boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Fills the Audience Network native-banner layout. The view is added without removing old
     * content, so the caller clears the container first.
     */
    public final void populateFbNativeBanner(NativeBannerAd nativeAd, final ViewGroup viewGroup) {

        // Detaches any earlier registration before the ad is bound to the new view.
        nativeAd.unregisterView();
        View adView = LayoutInflater.from(activity).inflate(R.layout.ads_nb_fb, null);
        viewGroup.addView(adView);


        NativeAdLayout adChoicesContainer = adView.findViewById(R.id.nativview);
        LinearLayout adOptionsView = adView.findViewById(R.id.ad_choices_container);
        // The AdChoices view is anchored to the NativeAdLayout and placed first in its own
        // container.
        AdOptionsView adChoicesView = new AdOptionsView(activity, nativeAd, adChoicesContainer);
        adOptionsView.removeAllViews();
        adOptionsView.addView(adChoicesView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        MediaView nativeIconView = adView.findViewById(R.id.native_icon_view);
        TextView nativeAdCallToAction = adView.findViewById(R.id.b_name);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeAd.getAdBodyText());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeIconView);
        clickableViews.add(nativeAdSocialContext);

        // Registers the whole layout, with the icon as the media view; only the listed views
        // respond to clicks.
        nativeAd.registerViewForInteraction(adView, nativeIconView, clickableViews);


    }

    /**
     * Binds an AdMob native ad to the inflated layout. The asset views are assigned first, each
     * optional asset is hidden when null, and setNativeAd comes last so the SDK tracks the views
     * already assigned.
     */
    public final void populateAdmobNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd, final ViewGroup viewGroup) {
        viewGroup.setVisibility(View.VISIBLE);
        View adView = LayoutInflater.from(activity).inflate(R.layout.ads_native_admob, null);
        viewGroup.removeAllViews();
        viewGroup.addView(adView);

        NativeAdView adViewMain = adView.findViewById(R.id.uadview);

        // The media and other asset views are registered with the NativeAdView before any content
        // is set or the ad is attached.
        adViewMain.setMediaView((com.google.android.gms.ads.nativead.MediaView) adViewMain.findViewById(R.id.ad_media));

        // Set other ad assets.
        adViewMain.setHeadlineView(adViewMain.findViewById(R.id.ad_headline));
        adViewMain.setBodyView(adViewMain.findViewById(R.id.ad_body));
        adViewMain.setCallToActionView(adViewMain.findViewById(R.id.ad_call_to_action));
        adViewMain.setIconView(adViewMain.findViewById(R.id.ad_app_icon));
        adViewMain.setPriceView(adViewMain.findViewById(R.id.ad_price));
        adViewMain.setStarRatingView(adViewMain.findViewById(R.id.ad_stars));
        adViewMain.setStoreView(adViewMain.findViewById(R.id.ad_store));
        adViewMain.setAdvertiserView(adViewMain.findViewById(R.id.ad_advertiser));

        ((TextView) adViewMain.getHeadlineView()).setText(nativeAd.getHeadline());

        adViewMain.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Body, call to action, icon, rating and advertiser are optional assets; a null value
        // hides the view so no empty slot appears.
        if (nativeAd.getBody() == null) {
            adViewMain.getBodyView().setVisibility(View.GONE);
        } else {
            adViewMain.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adViewMain.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adViewMain.getCallToActionView().setVisibility(View.GONE);
        } else {
            adViewMain.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adViewMain.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adViewMain.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adViewMain.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adViewMain.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            adViewMain.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adViewMain.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adViewMain.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adViewMain.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adViewMain.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adViewMain.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adViewMain.setNativeAd(nativeAd);

    }

    /**
     * Fills the full Audience Network native layout, replacing whatever the container held.
     */
    public final void populateFbNativeAd(NativeAd nativeAd, ViewGroup viewGroup) {
        viewGroup.setVisibility(View.VISIBLE);
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        View adView = inflater.inflate(R.layout.ads_native_fb, null);
        // Add the Ad view into the ad container.
        viewGroup.removeAllViews();
        viewGroup.addView(adView);

        NativeAdLayout adChoicesContainer = adView.findViewById(R.id.nativview);
        LinearLayout adOptionsView = adView.findViewById(R.id.ad_choices_container);
        // The AdChoices view needs the NativeAdLayout from the inflated layout as its container.
        AdOptionsView adChoicesView = new AdOptionsView(activity, nativeAd, adChoicesContainer);
        adOptionsView.removeAllViews();
        adOptionsView.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdBody);
        clickableViews.add(nativeAdCallToAction);
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdSocialContext);

        // The media view and icon are passed separately; title, body, call to action, icon and
        // social context are clickable.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);


    }

    /**
     * Starts each SDK whose status flag is 1. It is called after each settings parse, so it can
     * run more than once in a process.
     */
    public final void initAdSdks() {
        if (adMobShowStatus == 1) {
            MobileAds.initialize(activity, initializationStatus -> {

            });
        }
        if (fbShowStatus == 1) {
            AudienceNetworkAds.initialize(activity);
            // Marks a fixed device hash as an Audience Network test device.
            AdSettings.addTestDevice("283b8901-e9d1-4310-9d3a-403c5caa2460");
        }

        String tapdaqAppID = prefs.getString("TAPDAQ_AppID", "");
        String tapdaqClientKey = prefs.getString("TAPDAQ_ClientKey", "");

        // Tapdaq starts only when both stored keys are present. Its config marks the user as
        // subject to GDPR with consent given and not age-restricted, and turns on automatic
        // reloading.
        if (tapdaqShowStatus == 1 && !tapdaqAppID.isEmpty() && !tapdaqClientKey.isEmpty()) {
            TapdaqConfig tapdaqConfig = Tapdaq.getInstance().config();
            tapdaqConfig.setUserSubjectToGdpr(STATUS.TRUE);
            tapdaqConfig.setConsentStatus(STATUS.TRUE);
            tapdaqConfig.setAgeRestrictedUserStatus(STATUS.FALSE);
            tapdaqConfig.setAutoReloadAds(true);

            Tapdaq.getInstance().initialize(activity, tapdaqAppID, tapdaqClientKey, tapdaqConfig, new TMAdEmptyListener() {

                @Override
                public void didFailToInitialise(TMAdError adError) {
                    super.didFailToInitialise(adError);
                }

                @Override
                public void didInitialise() {
                    super.didInitialise();
                }

            });

        }
    }

    /**
     * Shared release point for full-screen flows. The reference is cleared after the call, so
     * duplicate close events have no effect.
     */
    public void dispatchAdClosed() {
        if (adCallback != null) {
            adCallback.onAdClosed();
            adCallback = null;
        }
    }

    /**
     * Records the id before loading, so a repeat preload with the same id is skipped and a missed
     * show can reload it. InterstitialLoadCallback receives the result along with this manager and
     * the activity.
     */
    public final void loadAdmobInterstitial(Activity activity, String admobInterstitialId) {
        this.lastAdmobInterstitialId = admobInterstitialId;
        InterstitialAd.load(activity, admobInterstitialId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this, activity));
    }

    /**
     * Loads the rewarded interstitial; RewardedInterstitialLoadCallback receives the result along
     * with this manager and the activity.
     */
    public final void loadAdmobRewarded(Activity activity, String id) {

        RewardedInterstitialAd.load(activity, id, new AdRequest.Builder().build(), new RewardedInterstitialLoadCallback(this, activity));
    }


    /**
     * Loads an app-open ad through a new AppOpenManager. Success and failure are handled alike:
     * the loaded flag is set and, when applySettingsAndShow has marked a show as pending, showAd
     * runs, and both of its events release the stored callback.
     */
    public final void startAppOpenAd(Activity activity, AdCloseCallback callback) {
        appOpenManager = new AppOpenManager(activity);
        appOpenManager.loadAd(new AppOpenManager.OnAdListener() {
            @Override
            public void onAdDone() {
                appOpenAdLoaded = true;
                if (showAppOpenPending) {
                    appOpenManager.showAd(new AppOpenManager.OnAdListener() {
                        @Override
                        public void onAdDone() {
                            if (adCallback != null) {
                                adCallback.onAdClosed();
                                adCallback = null;
                            }
                        }

                        @Override
                        public void onAdFailed(String error) {
                            if (adCallback != null) {
                                adCallback.onAdClosed();
                                adCallback = null;
                            }
                        }
                    });
                }
            }

            @Override
            public void onAdFailed(String error) {
                // A failed load also marks loading as ended and calls showAd when a show is
                // pending, exactly as on success.
                appOpenAdLoaded = true;
                if (showAppOpenPending) {
                    appOpenManager.showAd(new AppOpenManager.OnAdListener() {
                        @Override
                        public void onAdDone() {
                            if (adCallback != null) {
                                adCallback.onAdClosed();
                                adCallback = null;
                            }
                        }

                        @Override
                        public void onAdFailed(String error) {
                            if (adCallback != null) {
                                adCallback.onAdClosed();
                                adCallback = null;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Creates a new Audience Network interstitial for the id. When it is dismissed, the same
     * object is reloaded for the next request and then the caller is released.
     */
    public final void loadFbInterstitial(Activity activity, String fbInterstitialId) {
        fbInterstitialAd = new com.facebook.ads.InterstitialAd(activity, fbInterstitialId);
        fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                // The reload comes before the release, so the next request can find a fresh ad
                // loading.
                fbInterstitialAd.loadAd();
                dispatchAdClosed();
            }
        }).build());
    }

    /**
     * Loads an Audience Network native ad into fbNativeAd for the full-screen native format. The
     * listener does nothing on load; the dispatcher checks isAdLoaded later. An empty id is
     * skipped and exceptions are swallowed.
     */
    public final void loadFbNativeAd(Activity activity, String id) {
        try {
            if (!id.isEmpty()) {
                fbNativeAd = new NativeAd(activity, id);
                fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("eooeoeo", "" + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (fbNativeAd != null) {
                            if (fbNativeAd != ad) {

                            }
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                }).build());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads a Tapdaq native ad into tapdaqNativeAd and clears the field on failure, so the
     * dispatcher's native branch runs only while an ad is held.
     */
    public final void loadTapdaqNativeAd(Activity activity) {
        Tapdaq.getInstance().loadNativeAd(activity, this.tapdaqPlacement, new TMAdCallbackAdapter() {
            @Override
            public void didFailToLoad(TMAdError adError) {
                super.didFailToLoad(adError);
                tapdaqNativeAd = null;

            }

            @Override
            public void didLoad(TDMediatedNativeAd ad) {
                tapdaqNativeAd = ad;
            }

            @Override
            public void didLoad() {
                super.didLoad();

            }

            @Override
            public void didFailToDisplay(TMAdError adError) {
                super.didFailToDisplay(adError);
            }

            @Override
            public void didFailToRefresh(TMAdError adError) {
                super.didFailToRefresh(adError);
            }
        });
    }

    /**
     * Logs Tapdaq load failures and releases the caller when a shown interstitial closes. It is
     * used for both loading and showing interstitials.
     */
    public class TapdaqFailListener extends TMAdListener {
        @Override
        public void didFailToLoad(TMAdError adError) {
            super.didFailToLoad(adError);
            Log.e("tapdaq_fail_load", adError.getErrorMessage());
        }

        @Override
        public void didClose() {
            dispatchAdClosed();
        }

        @Override
        public void didFailToDisplay(TMAdError adError) {
            super.didFailToDisplay(adError);
        }
    }

    /**
     * Preloads full-screen ads for each enabled platform so a later interstitial request finds
     * them ready. It does nothing offline or while ads are off.
     */
    public void preloadInterstitials(Activity activity, String admobInterstitialId, String fbInterstitialId) {
        this.activity = activity;

        // Same lazy setup as the show entry points, so preloading works before fetchSettings has
        // run in this process.
        if (prefs == null) {
            prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            String response = prefs.getString("response", "");
            if (!response.isEmpty()) {
                applySettings();
            }
        }
        if (!isNetworkAvailable(activity)) {
            return;
        }
        if (adShowStatus == 0) {
            return;
        }

        //Admob
        if (adMobShowStatus == 1) {
            // Skips an empty id and an id already requested by an earlier preload.
            if (!admobInterstitialId.isEmpty()) {
                if (!lastAdmobInterstitialId.equals(admobInterstitialId)) {
                    loadAdmobInterstitial(activity, admobInterstitialId);
                }
            }

            // The rewarded interstitial is loaded only when the AdMob format is not plain
            // interstitial and no AdMob full-screen attempt has been made yet.
            if (!admobRewardedInterstitialId.isEmpty() && !admobFullScreenType.equals("interstitial")) {
                if (this.admobAdCount == 0) {
                    loadAdmobRewarded(activity, admobRewardedInterstitialId);
                }
            }

        }

        //Facebook
        if (fbShowStatus == 1) {
            // For Audience Network the id is recorded here rather than in the load method.
            if (!fbInterstitialId.isEmpty() && !lastFbInterstitialId.equals(fbInterstitialId)) {
                lastFbInterstitialId = fbInterstitialId;

                loadFbInterstitial(activity, fbInterstitialId);
            }

            // A native ad is preloaded for the native or alternate format, using the current
            // fbNativeAdUnitId.
            if (!fbNativeAdUnitId.isEmpty() && !fbFullScreenType.equals("interstitial")) {
                loadFbNativeAd(activity, fbNativeAdUnitId);
            }
        }

        //Tapdaq
        if (tapdaqShowStatus == 1) {

            // Tapdaq has no same-id check, so each preload requests another interstitial for the
            // placement.
            Tapdaq.getInstance().loadInterstitial(activity, this.tapdaqPlacement, new TapdaqFailListener());

            if (!tapdaqFullScreenType.equals("interstitial")) {
                loadTapdaqNativeAd(activity);
            }
        }
    }

    /**
     * Drops the failed platform and tries the next one. When the list runs out, the slot is left
     * without an ad and nothing is notified.
     */
    public final void showNextBanner(ViewGroup viewGroup) {
        if (bannerSequence.size() != 0) {
            bannerSequence.remove(0);
            if (bannerSequence.size() != 0) {
                showBannerByPlatform(bannerSequence.get(0), viewGroup);
            }
        }
    }

    /**
     * Moves the interstitial chain on: the next platform is tried, or the caller is released when
     * no platform remains.
     */
    public final void showNextInterstitial(Activity activity) {
        if (interstitialSequence.size() != 0) {
            interstitialSequence.remove(0);
            if (interstitialSequence.size() != 0) {
                showInterstitialByPlatform(interstitialSequence.get(0), activity);
            } else {
                dispatchAdClosed();
            }
        } else {
            dispatchAdClosed();
        }
    }

    /**
     * Same as showNextBanner but for the second banner slot's list.
     */
    public final void showNextBannerAlt(ViewGroup viewGroup) {
        if (bannerSequenceAlt.size() != 0) {
            bannerSequenceAlt.remove(0);
            if (bannerSequenceAlt.size() != 0) {
                showBannerAltByPlatform(bannerSequenceAlt.get(0), viewGroup);
            }
        }
    }

    /**
     * Same as showNextBanner but for the native list; when it empties, the container keeps
     * whatever it holds.
     */
    public final void showNextNative(ViewGroup viewGroup) {
        if (nativeSequence.size() != 0) {
            nativeSequence.remove(0);
            if (nativeSequence.size() != 0) {
                showNativeByPlatform(nativeSequence.get(0), viewGroup);
            }
        }
    }


    /**
     * Opens the URL in a custom tab tinted with colorPrimary. setPackage limits the intent to the
     * Chrome package, and any exception from launching is ignored.
     */
    public void openChromeTab(Activity activity, final String url) {
        try {
            androidx.browser.customtabs.CustomTabsIntent.Builder builder = new androidx.browser.customtabs.CustomTabsIntent.Builder();
            builder.setToolbarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorPrimary));

            androidx.browser.customtabs.CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(activity, Uri.parse(url));
        } catch (Exception ignored) {
        }
    }

    /**
     * Renders the preloaded fbNativeAd into the given layout for the full-screen dialog. An
     * exception during binding is printed, and the layout is left as far as it was built.
     */
    public void renderFbNativeAd(Activity activity, NativeAdLayout layout) {

        try {
            layout.setVisibility(View.VISIBLE);
            // Any earlier registration is cleared before the ad is bound to the newly inflated
            // view.
            if (this.fbNativeAd != null) {
                this.fbNativeAd.unregisterView();
            }
            LayoutInflater inflater = LayoutInflater.from(activity);
            LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.in_fb_netive_add_cusom, layout, false);
            layout.addView(adView);

            // Create native UI using the ad metadata.
            MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
            LinearLayout adOptionsView = adView.findViewById(R.id.ad_choices_container);

            // Here the AdChoices view is anchored to the outer layout passed in.
            AdOptionsView optionsView = new AdOptionsView(activity, fbNativeAd, layout);
            adOptionsView.removeAllViews();
            adOptionsView.addView(optionsView, 0);

            nativeAdTitle.setText(this.fbNativeAd.getAdvertiserName());

            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);

            nativeAdBody.setText(this.fbNativeAd.getAdBodyText());

            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            nativeAdSocialContext.setText(this.fbNativeAd.getAdSocialContext());

            nativeAdCallToAction.setVisibility(this.fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(this.fbNativeAd.getAdCallToAction());



            sponsoredLabel.setText(this.fbNativeAd.getSponsoredTranslation());

            // In this layout only the title and the call-to-action button are clickable.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            this.fbNativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        } catch (Exception e1) {
            try {
                e1.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Opens the store listing through the market scheme, and falls back to the web listing when no
     * app handles that scheme.
     */
    public void openPlayStore(Activity activity, String appPackageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + appPackageName));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));
            activity.startActivity(intent);
        }
    }

    /**
     * Shows an AdMob banner for bannerAdUnitId. The view is added only once it loads, and a
     * failure clears the slot and moves to the next platform; an empty id or a 0 flag moves on at
     * once.
     */
    public final void showAdmobBanner(ViewGroup viewGroup) {
        if (!bannerAdUnitId.isEmpty() && adMobShowStatus != 0) {
            AdView adView = new AdView(activity);
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adView.setAdUnitId(bannerAdUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    viewGroup.removeAllViews();
                    showNextBanner(viewGroup);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                // Replacing the container only on load keeps the previous content visible until
                // the new banner is ready.
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    viewGroup.removeAllViews();
                    viewGroup.addView(adView);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } else {
            showNextBanner(viewGroup);
        }
    }

    /**
     * Loads an AdMob native ad for nativeAdUnitId and fills the container on success. A failure or
     * an empty id moves the native chain on.
     */
    public final void showAdmobNative(ViewGroup viewGroup) {
        if (!nativeAdUnitId.isEmpty() && adMobShowStatus != 0) {
            AdLoader.Builder builder = new AdLoader.Builder(activity, nativeAdUnitId);
            builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                    populateAdmobNativeAd(nativeAd, viewGroup);
                }
            });
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    showNextNative(viewGroup);
                }
            });
            builder.withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
        } else {
            showNextNative(viewGroup);
        }
    }

    /**
     * Same as showAdmobBanner but with the second slot's id and list.
     */
    public final void showAdmobBannerAlt(ViewGroup viewGroup) {
        if (!bannerAdUnitIdAlt.isEmpty() && adMobShowStatus != 0) {
            AdView adView = new AdView(activity);
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            adView.setAdUnitId(bannerAdUnitIdAlt);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    viewGroup.removeAllViews();
                    showNextBannerAlt(viewGroup);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    viewGroup.removeAllViews();
                    viewGroup.addView(adView);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
        } else {
            showNextBannerAlt(viewGroup);
        }
    }

    /**
     * Routes a banner platform name to its helper. HKAds has no branch here, so HKAds and any
     * unknown or disabled name move to the next entry.
     */
    public void showBannerByPlatform(String platform, ViewGroup viewGroup) {
        if (platform.equals("Admob") && adMobShowStatus == 1) {
            showAdmobBanner(viewGroup);
        } else if (platform.equals("Facebookaudiencenetwork") && fbShowStatus == 1) {
            showFbBanner(viewGroup);
        } else if (platform.equals(tapdaqPlacementKey) && tapdaqShowStatus == 1) {
            showTapdaqBanner(viewGroup);
        } else {
            showNextBanner(viewGroup);
        }
    }

    /**
     * Shows fbNativeAd in a full-screen dialog. Closing it destroys the ad, loads a replacement
     * with the current unit id and releases the caller; a failure while building the dialog moves
     * to the next platform.
     */
    public final void showFbNativeFullScreen(Activity activity) {
        try {
            Dialog dialog = new Dialog(activity, R.style.interstitial_full_screen_theme);
            dialog.setContentView(R.layout.interstitial_dialog);
            ImageView imgClose = dialog.findViewById(R.id.ImgClose);
            NativeAdLayout adViewContainer = dialog.findViewById(R.id.native_ad_container);

            renderFbNativeAd(activity, adViewContainer);

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The dismiss listener runs for the close button and for any other dismissal, so every
            // close path reloads and releases.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    fbNativeAd.destroy();
                    loadFbNativeAd(activity, fbNativeAdUnitId);
                    dispatchAdClosed();
                }
            });
            dialog.show();
        } catch (Exception exception) {
            showNextInterstitial(activity);
        }
    }

    /**
     * Shows an Audience Network banner 50 units high for fbBannerAdUnitId, adding it to the slot
     * only after it loads; an error moves the banner chain on.
     */
    public final void showFbBanner(ViewGroup viewGroup) {
        if (!fbBannerAdUnitId.isEmpty() && fbShowStatus != 0) {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, fbBannerAdUnitId, AdSize.BANNER_HEIGHT_50);

            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    viewGroup.removeAllViews();
                    viewGroup.addView(adView);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    showNextBanner(viewGroup);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };

            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            showNextBanner(viewGroup);
        }
    }

    /**
     * Loads a fresh Audience Network native ad on each call, separate from the preloaded
     * fbNativeAd, and fills the container when it loads.
     */
    public final void showFbNative(ViewGroup viewGroup) {
        if (!fbNativeAdUnitId.isEmpty() && fbShowStatus != 0) {
            NativeAd nativeAd = new NativeAd(activity, fbNativeAdUnitId);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    showNextNative(viewGroup);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Only the ad this call loaded is rendered. nativeAd is a final local and
                    // never null, so the checks just confirm it is this ad's callback.
                    if (nativeAd != null) {
                        if (nativeAd == ad) {
                            populateFbNativeAd(nativeAd, viewGroup);
                        }
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            }).build());
        } else {
            showNextNative(viewGroup);
        }
    }

    /**
     * Native-banner version for the second banner slot. The ad is rendered once its media has
     * downloaded, and an error moves the alternate banner chain on.
     */
    public final void showFbNativeBanner(ViewGroup viewGroup) {
        if (!fbNativeBannerAdUnitId.isEmpty() && fbShowStatus != 0) {
            NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, fbNativeBannerAdUnitId);
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    viewGroup.removeAllViews();
                    viewGroup.setVisibility(View.VISIBLE);
                    populateFbNativeBanner(nativeBannerAd, viewGroup);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    showNextBannerAlt(viewGroup);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (nativeBannerAd != null) {
                        if (nativeBannerAd == ad) {
                            // The banner is shown once its media has downloaded
                            nativeBannerAd.downloadMedia();
                        }
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            }).build());
        } else {
            showNextBannerAlt(viewGroup);
        }
    }

    /**
     * In-house full-screen ad: a dialog showing a marketing app's logo, banner image, name and
     * short description. Dismissing it releases the caller; with no app available, the chain moves
     * on.
     */
    public final void showHkAdsInterstitial(Activity activity) {
        LinkItem moreApp = pickMoreApp(activity);
        if (moreApp!= null) {


            Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
            dialog.setContentView(R.layout.cust_int);

            Glide.with(activity).load(moreApp.getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.native_ad_icon));
            Glide.with(activity).load(moreApp.getBannerUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) dialog.findViewById(R.id.native_ad_media));

            TextView nativeAdTitle = dialog.findViewById(R.id.native_ad_title);
            nativeAdTitle.setText(moreApp.getName());
            TextView nativeAdSocialContext = dialog.findViewById(R.id.native_ad_social_context);
            nativeAdSocialContext.setText(moreApp.getShortDescription());


            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    dispatchAdClosed();
                }
            });

            dialog.findViewById(R.id.native_ad_call_to_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String packageName = moreApp.getPackageName();
                    // A value containing "http" is opened as a link; anything else is treated as a
                    // package name and sent to the store.
                    if (packageName.contains("http")) {
                        Uri uri = Uri.parse(packageName);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    } else {
                        openPlayStore(activity, packageName);
                    }

                }
            });

            ImageView closeButton = dialog.findViewById(R.id.ImgClose);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            // Counted before showing, so the next pickMoreApp call rotates to the following app.
            shownAdCount++;
            dialog.show();


        } else {
            showNextInterstitial(activity);
        }
    }

    /**
     * HKAds view for native slots, with banner, icon and text. Both the call-to-action and the
     * icon open the app's link or store page.
     */
    public final void showHkAdsLarge(ViewGroup viewGroup) {
        LinkItem moreApp = pickMoreApp(activity);
        if (moreApp != null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View adView = inflater.inflate(R.layout.cust_large, viewGroup, false);

            ImageView mediaView = adView.findViewById(R.id.media_view);
            ImageView iconView = adView.findViewById(R.id.icon);
            TextView headline = adView.findViewById(R.id.primary);
            TextView body = adView.findViewById(R.id.body);
            headline.setText(moreApp.getName());
            body.setText(moreApp.getShortDescription());

            adView.findViewById(R.id.cta).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String packageName = moreApp.getPackageName();
                    if (packageName.contains("http")) {
                        Uri uri = Uri.parse(packageName);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    } else {
                        openPlayStore(activity, packageName);
                    }
                }
            });
            Glide.with(activity)
                    .load(moreApp.getBannerUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        // If the banner image fails, the already added view is removed and the
                        // native chain moves on. Returning false leaves Glide's own failure
                        // handling in place.
                        @Override
                        public boolean onLoadFailed(GlideException loadError, Object model, Target<Drawable> target, boolean isFirstResource) {
                            viewGroup.removeAllViews();
                            showNextNative(viewGroup);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(mediaView);
            Glide.with(activity).load(moreApp.getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(iconView);


            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String packageName = moreApp.getPackageName();
                    if (packageName.contains("http")) {
                        Uri uri = Uri.parse(packageName);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    } else {
                        openPlayStore(activity, packageName);
                    }
                }
            });


            viewGroup.removeAllViews();
            viewGroup.addView(adView);
            AdManager.shownAdCount++;
        } else {
            showNextNative(viewGroup);
        }
    }


    /**
     * Small HKAds view for the second banner slot. A failed logo load removes it and moves the
     * alternate banner chain on.
     */
    public final void showHkAdsSmall(ViewGroup viewGroup) {

        LinkItem moreApp = pickMoreApp(activity);
        if (moreApp != null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View adView = inflater.inflate(R.layout.cust_small, viewGroup, false);

            ImageView mediaView = adView.findViewById(R.id.icon);
            TextView headline = adView.findViewById(R.id.primary);
            TextView body = adView.findViewById(R.id.secondary);
            Glide.with(activity).load(moreApp.getLogoUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException loadError, Object model, Target<Drawable> target, boolean isFirstResource) {
                    viewGroup.removeAllViews();
                    showNextBannerAlt(viewGroup);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(mediaView);
            headline.setText(moreApp.getName());
            body.setText(moreApp.getShortDescription());
            adView.findViewById(R.id.cta).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String packageName = moreApp.getPackageName();
                    if (packageName.contains("http")) {
                        Uri uri = Uri.parse(packageName);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        activity.startActivity(intent);
                    } else {
                        openPlayStore(activity, packageName);
                    }
                }
            });


            viewGroup.removeAllViews();
            viewGroup.addView(adView);
            AdManager.shownAdCount++;
        } else {
            showNextBannerAlt(viewGroup);
        }


    }

    /**
     * Tries one platform for the current interstitial request. The format for each platform is
     * settled first; then the matching branch shows a ready ad, optionally after a countdown, or
     * reloads it and calls showNextInterstitial.
     */
    public final void showInterstitialByPlatform(String platform, Activity activity) {
        if (prefs == null) {
            prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            String response = prefs.getString("response", "");
            if (!response.isEmpty()) {
                applySettings();
            }
        }
        // When this is 1, a countdown dialog runs before the ad is shown.
        int app_dialogBeforeAdShow = prefs.getInt("app_dialogBeforeAdShow", 0);
        // A new progress dialog is built on every call, even when no countdown is shown. It is not
        // cancelable, so the user cannot skip the countdown. This call's timer dismisses this
        // call's dialog (the local), not one a later call has put in the field.
        final Dialog progressDialog = this.progressDialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.ad_progress_dialog, null);
        progressDialog.setContentView(view);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        //FB
        String fbFullScreenTypeTemp = fbFullScreenType;
        // Resolves "alternate" for this call from the parity of the platform's count: even means
        // interstitial and odd means native. For example, fbAdCount 2 gives interstitial and 3
        // gives native.
        if (fbFullScreenTypeTemp.equals("alternate")) {
            if (fbAdCount % 2 == 0) {
                fbFullScreenTypeTemp = "interstitial";
            } else {
                fbFullScreenTypeTemp = "native";
            }
        }

        String tapDaqFullScreenTypeTemp = tapdaqFullScreenType;
        if (tapDaqFullScreenTypeTemp.equals("alternate")) {
            if (tapdaqAdCount % 2 == 0) {
                tapDaqFullScreenTypeTemp = "interstitial";
            } else {
                tapDaqFullScreenTypeTemp = "native";
            }
        }

        // AdMob alternates the same way, between interstitial and RewardedInterstitial.
        String admobFullScreenTypeTemp = admobFullScreenType;
        if (admobFullScreenTypeTemp.equals("alternate")) {
            if (admobAdCount % 2 == 0) {
                admobFullScreenTypeTemp = "interstitial";
            } else {
                admobFullScreenTypeTemp = "RewardedInterstitial";
            }
        }

        // Reward events are accepted but not acted on.
        OnUserEarnedRewardListener empty = new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
            }
        };

        if (platform.equals("Admob") && adMobShowStatus == 1 && admobFullScreenTypeTemp.equals("interstitial")) {
            // The count rises whenever this branch is entered, even when no ad is ready, so the
            // alternate format still flips on the next request.
            admobAdCount++;
            if (this.admobInterstitial != null) {
                if (app_dialogBeforeAdShow == 1) {
                    if (!activity.isFinishing()) {
                        progressDialog.show();
                        CircularProgressIndicator progress = view.findViewById(R.id.circular_progress);
                        progress.setProgress(0, 100);
                        // Counts down countdownSeconds times 1000 ms, ticking every 10 ms.
                        new CountDownTimer(countdownSeconds * 1000, 10) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Integer arithmetic maps the remaining time onto 100 down to 0.
                                // For example, with 2 seconds and 1500 ms left, 1500 / 10 = 150
                                // and 150 / 2 = 75, shown as 75 of 100.
                                double progressCount = (millisUntilFinished / 10) / countdownSeconds;
                                progress.setProgress(progressCount, 100);
                            }

                            @Override
                            public void onFinish() {
                                // The dialog closes before the ad appears, and the ad is read from
                                // the field as it stands when the timer ends.
                                progressDialog.dismiss();
                                admobInterstitial.show(activity);

                            }
                        }.start();
                    } else {
                        // A finishing activity cannot host the countdown dialog, so the ad is
                        // shown directly.
                        this.admobInterstitial.show(activity);
                    }
                } else {
                    this.admobInterstitial.show(activity);
                }


            } else {
                // No ad is loaded: the last id is requested again for a later call, and this
                // request moves to the next platform.
                if (!lastAdmobInterstitialId.isEmpty()) {
                    loadAdmobInterstitial(activity, lastAdmobInterstitialId);
                }
                showNextInterstitial(activity);
            }
        } else if (platform.equals("Admob") && adMobShowStatus == 1 && admobFullScreenTypeTemp.equals("RewardedInterstitial")) {
            // This branch is entered only when the resolved AdMob format is RewardedInterstitial.
            admobAdCount++;
            // The rewarded ad is shown with the activity stored on the manager.
            if (this.admobRewardedAd != null) {
                if (app_dialogBeforeAdShow == 1) {
                    if (!activity.isFinishing()) {
                        progressDialog.show();
                        CircularProgressIndicator progress = view.findViewById(R.id.circular_progress);
                        progress.setProgress(0, 100);
                        new CountDownTimer(countdownSeconds * 1000, 10) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                double progressCount = (millisUntilFinished / 10) / countdownSeconds;
                                progress.setProgress(progressCount, 100);
                            }

                            @Override
                            public void onFinish() {
                                progressDialog.dismiss();
                                admobRewardedAd.show(AdManager.this.activity, empty);
                            }
                        }.start();
                    } else {
                        this.admobRewardedAd.show(this.activity, empty);
                    }
                } else {
                    this.admobRewardedAd.show(this.activity, empty);
                }


            } else {
                // Without a rewarded ad, a loaded plain interstitial is shown instead. Otherwise
                // both formats are requested again and the chain moves on.
                if (this.admobInterstitial != null) {
                    this.admobInterstitial.show(activity);
                } else {
                    if (!admobRewardedInterstitialId.isEmpty() && this.admobRewardedAd == null) {
                        loadAdmobRewarded(this.activity, admobRewardedInterstitialId);
                    }

                    if (!lastAdmobInterstitialId.isEmpty() && this.admobInterstitial == null) {
                        loadAdmobInterstitial(activity, lastAdmobInterstitialId);
                    }

                    showNextInterstitial(activity);
                }
            }
        } else if (platform.equals("Facebookaudiencenetwork") && fbShowStatus == 1 && fbInterstitialAd != null && fbFullScreenTypeTemp.equals("interstitial")) {
            // This branch needs fbInterstitialAd to exist. When it is null, the name falls through
            // the later branches and ends in showNextInterstitial.
            fbAdCount++;
            if (fbInterstitialAd.isAdLoaded()) {
                if (app_dialogBeforeAdShow == 1) {
                    if (!activity.isFinishing()) {
                        progressDialog.show();
                        CircularProgressIndicator progress = view.findViewById(R.id.circular_progress);
                        progress.setProgress(0, 100);
                        new CountDownTimer(countdownSeconds * 1000, 10) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                double progressCount = (millisUntilFinished / 10) / countdownSeconds;
                                progress.setProgress(progressCount, 100);
                            }

                            @Override
                            public void onFinish() {
                                progressDialog.dismiss();
                                fbInterstitialAd.show();
                            }
                        }.start();

                    } else {
                        this.fbInterstitialAd.show();
                    }
                } else {
                    this.fbInterstitialAd.show();
                }

            } else {
                // Reloads the existing Audience Network interstitial and moves the chain on.
                this.fbInterstitialAd.loadAd();
                showNextInterstitial(activity);
            }
        } else if (platform.equals("Facebookaudiencenetwork") && fbShowStatus == 1 && fbNativeAd != null && fbFullScreenTypeTemp.equals("native")) {
            // Reached only while fbNativeAd exists and the resolved format is native.
            fbAdCount++;
            // The native dialog needs a loaded ad and a live activity. Otherwise a loaded
            // interstitial is used, and if neither is ready both are requested again before moving
            // on.
            if (fbNativeAd.isAdLoaded() && !activity.isFinishing()) {
                showFbNativeFullScreen(activity);
            } else if (this.fbInterstitialAd.isAdLoaded()) {
                this.fbInterstitialAd.show();
            } else {
                if (!this.fbInterstitialAd.isAdLoaded()) {
                    this.fbInterstitialAd.loadAd();
                }

                if (!this.fbNativeAd.isAdLoaded()) {
                    loadFbNativeAd(activity, fbNativeAdUnitId);
                }
                showNextInterstitial(activity);
            }
        } else if (platform.equals(tapdaqPlacementKey) && tapdaqShowStatus == 1 && tapDaqFullScreenTypeTemp.equals("interstitial")) {

            // Tapdaq interstitial: shown when ready for the placement, otherwise requested again
            // while the chain moves on. Its close event releases the caller through
            // TapdaqFailListener.
            tapdaqAdCount++;
            if (Tapdaq.getInstance().isInterstitialReady(activity, this.tapdaqPlacement)) {
                if (app_dialogBeforeAdShow == 1) {

                    if (!activity.isFinishing()) {
                        progressDialog.show();
                        CircularProgressIndicator progress = view.findViewById(R.id.circular_progress);
                        progress.setProgress(0, 100);
                        new CountDownTimer(countdownSeconds * 1000, 10) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                double progressCount = (millisUntilFinished / 10) / countdownSeconds;
                                progress.setProgress(progressCount, 100);
                            }

                            @Override
                            public void onFinish() {
                                progressDialog.dismiss();
                                Tapdaq.getInstance().showInterstitial(activity, tapdaqPlacement, new TapdaqFailListener());
                            }
                        }.start();


                    } else {
                        Tapdaq.getInstance().showInterstitial(activity, this.tapdaqPlacement, new TapdaqFailListener());
                    }
                } else {
                    Tapdaq.getInstance().showInterstitial(activity, this.tapdaqPlacement, new TapdaqFailListener());
                }

            } else {
                Tapdaq.getInstance().loadInterstitial(activity, this.tapdaqPlacement, new TapdaqFailListener());


                showNextInterstitial(activity);
            }
        } else if (platform.equals(tapdaqPlacementKey) && tapdaqShowStatus == 1 && tapdaqNativeAd != null && tapDaqFullScreenTypeTemp.equals("native")) {

            // Reached only while tapdaqNativeAd is held. A finishing activity falls back to a
            // ready Tapdaq interstitial, or else both are reloaded and the chain moves on.
            tapdaqAdCount++;
            if (tapdaqNativeAd != null && !activity.isFinishing()) {
                showTapdaqNativeFullScreen(activity);
            } else if (Tapdaq.getInstance().isInterstitialReady(activity, this.tapdaqPlacement)) {
                Tapdaq.getInstance().showInterstitial(activity, this.tapdaqPlacement, new TapdaqFailListener());
            } else {
                if (!Tapdaq.getInstance().isInterstitialReady(activity, this.tapdaqPlacement)) {
                    Tapdaq.getInstance().loadInterstitial(activity, this.tapdaqPlacement, new TapdaqFailListener());
                }
                if (tapdaqNativeAd == null) {
                    loadTapdaqNativeAd(activity);
                }
                showNextInterstitial(activity);
            }
        } else if (platform.equals(hkAdsPlacementKey) && hkAdsShowStatus == 1) {
            // The HKAds dialog is skipped for a finishing activity.
            if (!activity.isFinishing()) {

                showHkAdsInterstitial(activity);

            } else {
                showNextInterstitial(activity);
            }
        } else {
            // Disabled or unknown platform names, and formats with no matching branch, move to the
            // next entry.
            showNextInterstitial(activity);
        }
    }

    /**
     * Routes a native platform name to its helper; disabled or unknown names move to the next
     * entry.
     */
    public final void showNativeByPlatform(String platform, ViewGroup viewGroup) {
        if (platform.equals("Admob") && adMobShowStatus == 1) {
            showAdmobNative(viewGroup);
        } else if (platform.equals("Facebookaudiencenetwork") && fbShowStatus == 1) {
            showFbNative(viewGroup);
        } else if (platform.equals(tapdaqPlacementKey) && tapdaqShowStatus == 1) {
            showTapdaqNative(viewGroup);
        } else if (platform.equals(hkAdsPlacementKey) && hkAdsShowStatus == 1) {
            showHkAdsLarge(viewGroup);
        } else {
            showNextNative(viewGroup);
        }
    }

    public void showBannerAltByPlatform(String platform, ViewGroup viewGroup) {
        // Second banner slot routing: Audience Network uses a native banner here and HKAds the
        // small view.
        if (platform.equals("Admob") && adMobShowStatus == 1) {
            showAdmobBannerAlt(viewGroup);
        } else if (platform.equals("Facebookaudiencenetwork") && fbShowStatus == 1) {
            showFbNativeBanner(viewGroup);
        } else if (platform.equals(tapdaqPlacementKey) && tapdaqShowStatus == 1) {
            showTapdaqBannerAlt(viewGroup);
        } else if (platform.equals(hkAdsPlacementKey) && hkAdsShowStatus == 1) {
            showHkAdsSmall(viewGroup);
        } else {
            showNextBannerAlt(viewGroup);
        }
    }


    /**
     * Adds the Tapdaq banner view at once and loads it. A failed load clears the slot and moves to
     * the next platform, while a refresh failure is only logged.
     */
    public final void showTapdaqBanner(ViewGroup viewGroup) {
        if (tapdaqShowStatus == 0) {
            showNextBanner(viewGroup);
            return;
        }
        TMBannerAdView adView = new TMBannerAdView(activity);
        adView.load(activity, TMBannerAdSizes.STANDARD, new TMAdErrorLogger() {

            @Override
            public void didFailToLoad(TMAdError adError) {
                super.didFailToLoad(adError);
                Log.e("TMAdError", adError.getErrorMessage());
                viewGroup.removeAllViews();
                showNextBanner(viewGroup);
            }

            @Override
            public void didFailToRefresh(TMAdError adError) {
                super.didFailToRefresh(adError);
                Log.e("TMAdError", adError.getErrorMessage());
            }
        });
        viewGroup.addView(adView);
    }

    /**
     * Shows tapdaqNativeAd in the full-screen dialog through the Tapdaq native layout class. An
     * error while building it moves the interstitial chain on.
     */
    public final void showTapdaqNativeFullScreen(Activity activity) {
        try {
            Dialog dialog = new Dialog(activity, R.style.interstitial_full_screen_theme);
            dialog.setContentView(R.layout.interstitial_dialog);
            ImageView imgClose = dialog.findViewById(R.id.ImgClose);
            FrameLayout adViewContainer = dialog.findViewById(R.id.NativeAdsInterstitalLayout);
            adViewContainer.setVisibility(View.VISIBLE);

            NativeFullScreenAdLayoutTapdaq fullScreenAdLayout = new NativeFullScreenAdLayoutTapdaq(activity);
            fullScreenAdLayout.init();
            fullScreenAdLayout.bindNativeAd(tapdaqNativeAd);
            adViewContainer.addView(fullScreenAdLayout);

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // The shown Tapdaq native is released and cleared so the native branch of
                    // showInterstitialByPlatform is skipped until loadTapdaqNativeAd supplies
                    // a new one.
                    tapdaqNativeAd.destroy();
                    tapdaqNativeAd = null;
                    loadTapdaqNativeAd(activity);
                    dispatchAdClosed();
                }
            });
            dialog.show();
        } catch (Exception exception) {
            // A failure here counts as a miss for this platform, so the next platform is tried or
            // the caller is released.
            showNextInterstitial(activity);
        }
    }

    /**
     * The loaded native is bound into the layout created here; a failure moves the chain on.
     */
    public final void showTapdaqNative(ViewGroup viewGroup) {
        if (tapdaqShowStatus == 0) {
            showNextNative(viewGroup);
            return;
        }

        // The layout is created and initialised before loading, so the callback only has to bind
        // and insert it.
        NativeAdLayoutTapdaq nativeAdLayout = new NativeAdLayoutTapdaq(activity);
        nativeAdLayout.init();

        Tapdaq.getInstance().loadNativeAd(activity, tapdaqPlacement, new TMAdCallbackAdapter() {
            @Override
            public void didFailToLoad(TMAdError adError) {
                super.didFailToLoad(adError);
                showNextNative(viewGroup);
            }

            @Override
            public void didLoad(TDMediatedNativeAd ad) {
                // Whatever the container held is replaced only after an ad has loaded.
                nativeAdLayout.bindNativeAd(ad);
                viewGroup.removeAllViews();
                viewGroup.addView(nativeAdLayout);
            }

            @Override
            public void didLoad() {
                super.didLoad();

            }

            @Override
            public void didFailToDisplay(TMAdError adError) {
                super.didFailToDisplay(adError);
            }

            @Override
            public void didFailToRefresh(TMAdError adError) {
                super.didFailToRefresh(adError);
            }
        });
    }


    /**
     * Tapdaq banner for the second slot; it behaves like showTapdaqBanner but moves the alternate
     * chain on.
     */
    public final void showTapdaqBannerAlt(ViewGroup viewGroup) {
        if (tapdaqShowStatus == 0) {
            showNextBannerAlt(viewGroup);
            return;
        }
        TMBannerAdView tmBannerAdView = new TMBannerAdView(activity);
        tmBannerAdView.load(activity, TMBannerAdSizes.STANDARD, new TMAdErrorLogger() {
            @Override
            public void didFailToLoad(TMAdError adError) {
                super.didFailToLoad(adError);
                Log.e("TMAdError", adError.getErrorMessage());
                viewGroup.removeAllViews();
                showNextBannerAlt(viewGroup);
            }

            @Override
            public void didFailToRefresh(TMAdError adError) {
                super.didFailToRefresh(adError);
                Log.e("TMAdError", adError.getErrorMessage());
            }
        });
        viewGroup.addView(tmBannerAdView);
    }

    /**
     * Shows a dialog the user cannot cancel, asking them to update this app or install another.
     * The same package gets update wording and a store link; any other value is used as a link
     * exactly as given.
     */
    public void showInstallNewAppDialog(String newPackageName) {
        Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(dialogView);

        TextView update = dialogView.findViewById(R.id.update);
        TextView txt_title = dialogView.findViewById(R.id.txt_title);
        TextView txt_decription = dialogView.findViewById(R.id.txt_decription);

        TextView txt_title_hi = dialogView.findViewById(R.id.txt_title_hi);
        TextView txt_decription_hi = dialogView.findViewById(R.id.txt_decription_hi);

        // The views whose ids end in _hi receive fixed Unicode-escaped strings alongside the
        // English text; the update variant hides both descriptions.
        if (activity.getPackageName().equals(newPackageName)) {
            update.setText("Update Now");

            txt_title.setText("Update our new app now and enjoy");
            txt_decription.setText("");
            txt_decription.setVisibility(View.GONE);

            txt_title_hi.setText("\u0905\u092c \u0939\u092e\u093e\u0930\u0947 \u0928\u090f \u090f\u092a\u094d\u0932\u093f\u0915\u0947\u0936\u0928 \u0907\u0902\u0938\u094d\u091f\u0949\u0932 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0906\u0928\u0902\u0926 \u0932\u0947\u0902");
            txt_decription_hi.setText("");
            txt_decription_hi.setVisibility(View.GONE);
        } else {
            update.setText("Install Now");

            txt_title.setText("Install our new app now and enjoy");
            txt_decription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");

            txt_title_hi.setText("\u0905\u092c \u0939\u092e\u093e\u0930\u0947 \u0928\u090f \u090f\u092a\u094d\u0932\u093f\u0915\u0947\u0936\u0928 \u0907\u0902\u0938\u094d\u091f\u0949\u0932 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0906\u0928\u0902\u0926 \u0932\u0947\u0902");
            txt_decription_hi.setText("\u0939\u092e\u0928\u0947 \u0939\u092e\u093e\u0930\u093e \u0938\u0930\u094d\u0935\u0947\u0930 \u091f\u094d\u0930\u093e\u0902\u0938\u092b\u0930 \u0915\u093f\u092f\u093e \u0939\u0948 \u0907\u0938\u0932\u093f\u090f \u0910\u092a \u0915\u0940 \u0928\u0908 \u0938\u0941\u0935\u093f\u0927\u093e\u0913\u0902 \u0915\u093e \u0906\u0928\u0902\u0926 \u0932\u0947\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0928\u0940\u091a\u0947 \u0926\u093f\u090f \u0917\u090f \u092c\u091f\u0928 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0915\u0947\u0947 \u0939\u092e\u093e\u0930\u093e \u0928\u092f\u093e \u090f\u092a\u094d\u092a \u0907\u0928\u0938\u094d\u091f\u0949\u0932 \u0915\u0930\u0947");
        }

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri;
                    // For another app, newPackageName is parsed directly as a URI; a value that no
                    // activity can handle is ignored, and the click does nothing.
                    if (activity.getPackageName().equals(newPackageName)) {
                        uri = Uri.parse("https://play.google.com/store/apps/details?id=" + newPackageName);
                    } else {
                        uri = Uri.parse(newPackageName);
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        // The dialog is created before it is shown on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        dialog.show();
        // The width and the transparent background are applied on the dialog's window after show.
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Returns true when the update dialog is enabled and the installed versionCode appears in the
     * comma list app_versionCode. For example, "12,13" with versionCode 13 returns true, while "
     * 13" with a space would not match.
     */
    public final boolean shouldShowUpdateDialog() {
        if (prefs.getInt("app_updateAppDialogStatus", 0) == 1) {
            String version_codes = prefs.getString("app_versionCode", "");
            String[] list = version_codes.split(",");
            PackageManager pm = activity.getPackageManager();
            try {
                PackageInfo pInfo = pm.getPackageInfo(activity.getPackageName(), 0);
                int versionCode = pInfo.versionCode;

                if ((Arrays.asList(list).contains("" + versionCode))) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Builds the first banner slot's platform list from app_howShowAdBanner (0 fixed, 1 alternate)
     * and tries its head. Another mode or an empty list leaves the slot empty.
     */
    public void showBanner(Activity activity, ViewGroup viewGroup, String admobId, String fbId) {
        this.activity = activity;
        bannerAdUnitId = admobId;
        fbBannerAdUnitId = fbId;

        if (prefs == null) {
            prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            String response = prefs.getString("response", "");
            if (!response.isEmpty()) {
                applySettings();
            }
        }
        if (!isNetworkAvailable(activity)) {
            return;
        }
        if (adShowStatus == 0) {
            return;
        }


        // Counted only for requests that pass the checks above; the alternate pick below uses it.
        bannerRequestCount++;


        int app_howShowAdBanner = prefs.getInt("app_howShowAdBanner", 0);
        String app_adPlatformSequenceBanner = prefs.getString("app_adPlatformSequenceBanner", "");
        String app_alernateAdShowBanner = prefs.getString("app_alernateAdShowBanner", "");


        bannerSequence = new ArrayList<String>();
        if (app_howShowAdBanner == 0 && !app_adPlatformSequenceBanner.isEmpty()) {
            String[] sequence = app_adPlatformSequenceBanner.split(",");
            for (int i = 0; i < sequence.length; i++) {
                bannerSequence.add(sequence[i]);
            }
        } else if (app_howShowAdBanner == 1 && !app_alernateAdShowBanner.isEmpty()) {
            // The alternate pick and fallback work as in showNativeAd: the entry at
            // bannerRequestCount modulo the list length comes first, followed by the fixed entries
            // that differ from it.
            String[] sequence = app_alernateAdShowBanner.split(",");
            for (int i = 0; i <= 10; i++) {
                if (bannerRequestCount % sequence.length == i) {
                    bannerSequence.add(sequence[i]);
                }
            }

            String[] fixedSequence = app_adPlatformSequenceBanner.split(",");

            for (int i = 0; i < fixedSequence.length; i++) {
                if (bannerSequence.size() != 0) {
                    if (!bannerSequence.get(0).equals(fixedSequence[i])) {
                        bannerSequence.add(fixedSequence[i]);
                    }
                }
            }
        }


        // Nothing starts when the list is empty; banners have no caller to release.
        if (bannerSequence.size() != 0) {
            showBannerByPlatform(bannerSequence.get(0), viewGroup);
        }
    }

    /**
     * Shows an interstitial on every call, with no frequency gate.
     */
    public void showInterstitial(Activity activity, AdCloseCallback callback) {
        showInterstitialInternal(activity, callback, 0, "");
    }

    /**
     * Shows only on every everyCount-th call. For example, with 3, counts 0 and 3 show while 1 and
     * 2 release the caller at once. The counter is shared with the other interstitial entry
     * points, and the first call in a process counts as 0, so it shows.
     */
    public void showInterstitialEvery(Activity activity, AdCloseCallback callback, int everyCount) {
        showInterstitialInternal(activity, callback, everyCount, "");
    }


    /**
     * Returns false and shows the internet alert only when app_needInternet is 1 and there is no
     * connection; prefs must already be set.
     */
    public final boolean checkInternetRequired(Activity activity) {

        if (prefs.getInt("app_needInternet", 0) == 1) {
            if (!isNetworkAvailable(activity)) {
                showInternetAlert(activity);
                return false;
            }else {
                return true;
            }
        }
        return true;
    }

    /**
     * platformName replaces the stored sequence and forces fixed mode, so the named platforms,
     * comma-separated if there are several, are tried in order.
     */
    public void showInterstitialFor(Activity activity, AdCloseCallback callback, int everyCount, String platformName) {
        showInterstitialInternal(activity, callback, everyCount, platformName);
    }

    /**
     * Common interstitial path. It stores the caller, checks the network, the ad switch and the
     * frequency, builds interstitialSequence and starts it; each early return releases the caller
     * so it is not left waiting.
     */
    public void showInterstitialInternal(Activity activity, AdCloseCallback callback, int everyCount, String platform) {
        this.adCallback = callback;
        this.activity = activity;
        AdManager.getInstance();
        if (prefs == null) {
            prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            String response = prefs.getString("response", "");
            if (!response.isEmpty()) {
                applySettings();
            }
        }
        // Counted before the network check, so offline calls still advance the every-N cycle.
        interstitialRequestCount++;
        if (!isNetworkAvailable(activity)) {
            if (this.adCallback != null) {
                this.adCallback.onAdClosed();
                this.adCallback = null;
            }
            return;
        }
        if (adShowStatus == 0) {
            if (this.adCallback != null) {
                this.adCallback.onAdClosed();
                this.adCallback = null;
            }
            return;
        }
        // A zero everyCount turns the frequency gate off.
        if (everyCount != 0 && interstitialRequestCount % everyCount != 0) {
            if (this.adCallback != null) {
                this.adCallback.onAdClosed();
                this.adCallback = null;
            }
            return;

        }
        // Counts only requests that reach the platform list; the alternate pick below uses it.
        interstitialSequenceCount++;

        int howDisplayInterstitialAd = prefs.getInt("app_howShowAdInterstitial", 0);
        String adSequenceInterstitial = prefs.getString("app_adPlatformSequenceInterstitial", "");
        String adAlternateInterstitial = prefs.getString("app_alernateAdShowInterstitial", "");

        // An explicit platform overrides both the stored sequence and the stored mode.
        if (!platform.isEmpty()) {
            adSequenceInterstitial = platform;
            howDisplayInterstitialAd = 0;
        }

        interstitialSequence = new ArrayList<>();
        if (howDisplayInterstitialAd == 0 && !adSequenceInterstitial.isEmpty()) {
            String[] sequence = adSequenceInterstitial.split(",");
            for (int i = 0; i < sequence.length; i++) {
                interstitialSequence.add(sequence[i]);
            }
        } else if (howDisplayInterstitialAd == 1 && !adAlternateInterstitial.isEmpty()) {
            // Alternate mode puts the entry at interstitialSequenceCount modulo the length first,
            // then appends the fixed entries that differ from it as fallbacks.
            String[] sequence = adAlternateInterstitial.split(",");
            for (int i = 0; i <= 10; i++) {
                if (interstitialSequenceCount % sequence.length == i) {
                    interstitialSequence.add(sequence[i]);
                }
            }

            String[] fixedSequence = adSequenceInterstitial.split(",");

            for (int i = 0; i < fixedSequence.length; i++) {
                if (interstitialSequence.size() != 0) {
                    if (!interstitialSequence.get(0).equals(fixedSequence[i])) {
                        interstitialSequence.add(fixedSequence[i]);
                    }
                }
            }
        } else {
            // An unrecognised mode or an empty list releases the caller here; the empty list below
            // then starts nothing.
            if (this.adCallback != null) {
                this.adCallback.onAdClosed();
                this.adCallback = null;
            }
        }

        if (interstitialSequence.size() != 0) {
            showInterstitialByPlatform(interstitialSequence.get(0), activity);
        }
    }

    /**
     * Native request that uses the stored app_howShowAdNative mode, otherwise built like
     * showNativeAd.
     */
    public void showNative(Activity activity, ViewGroup viewGroup, String admobId, String fbId) {
        this.activity = activity;
        nativeAdUnitId = admobId;
        fbNativeAdUnitId = fbId;

        if (prefs == null) {
            prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            String response = prefs.getString("response", "");
            if (!response.isEmpty()) {
                applySettings();
            }
        }

        if (!isNetworkAvailable(activity)) {
            return;
        }
        if (adShowStatus == 0) {
            return;
        }
        // Counted only for requests that pass the checks above.
        nativeRequestCount++;


        int howDisplayNativeAd = prefs.getInt("app_howShowAdNative", 0);

        String adSequenceNative = prefs.getString("app_adPlatformSequenceNative", "");
        String adAlternateNative = prefs.getString("app_alernateAdShowNative", "");


        nativeSequence = new ArrayList<>();
        if (howDisplayNativeAd == 0 && !adSequenceNative.isEmpty()) {
            String[] sequence = adSequenceNative.split(",");
            for (int i = 0; i < sequence.length; i++) {
                nativeSequence.add(sequence[i]);
            }
        } else if (howDisplayNativeAd == 1 && !adAlternateNative.isEmpty()) {
            String[] sequence = adAlternateNative.split(",");
            for (int i = 0; i <= 10; i++) {
                if (nativeRequestCount % sequence.length == i) {
                    nativeSequence.add(sequence[i]);
                }
            }
            String[] fixedSequence = adSequenceNative.split(",");

            for (int i = 0; i < fixedSequence.length; i++) {
                if (nativeSequence.size() != 0) {
                    if (!nativeSequence.get(0).equals(fixedSequence[i])) {
                        nativeSequence.add(fixedSequence[i]);
                    }
                }
            }
        }

        if (nativeSequence.size() != 0) {
            showNativeByPlatform(nativeSequence.get(0), viewGroup);
        }
    }

    /**
     * Second banner slot. It uses the same banner keys as showBanner but its own counter, list and
     * ids.
     */
    public void showBannerAlt(Activity activity, ViewGroup viewGroup, String admobBannerId, String fbBannerId) {
        this.activity = activity;
        bannerAdUnitIdAlt = admobBannerId;
        fbNativeBannerAdUnitId = fbBannerId;

        if (prefs == null) {
            prefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
            String response = prefs.getString("response", "");
            if (!response.isEmpty()) {
                applySettings();
            }
        }
        if (!isNetworkAvailable(activity)) {
            return;
        }
        if (adShowStatus == 0) {
            return;
        }
        // Separate from bannerRequestCount, so the two banner slots rotate independently.
        bannerSequenceCount++;

        int app_howShowAdBanner = prefs.getInt("app_howShowAdBanner", 0);
        String app_adPlatformSequenceBanner = prefs.getString("app_adPlatformSequenceBanner", "");
        String app_alernateAdShowBanner = prefs.getString("app_alernateAdShowBanner", "");


        bannerSequenceAlt = new ArrayList<String>();
        if (app_howShowAdBanner == 0 && !app_adPlatformSequenceBanner.isEmpty()) {
            String[] sequence = app_adPlatformSequenceBanner.split(",");
            for (int i = 0; i < sequence.length; i++) {
                bannerSequenceAlt.add(sequence[i]);
            }
        } else if (app_howShowAdBanner == 1 && !app_alernateAdShowBanner.isEmpty()) {
            String[] sequence = app_alernateAdShowBanner.split(",");
            for (int i = 0; i <= 10; i++) {
                if (bannerSequenceCount % sequence.length == i) {
                    bannerSequenceAlt.add(sequence[i]);
                }
            }

            String[] fixedSequence = app_adPlatformSequenceBanner.split(",");

            for (int i = 0; i < fixedSequence.length; i++) {
                if (bannerSequenceAlt.size() != 0) {
                    if (!bannerSequenceAlt.get(0).equals(fixedSequence[i])) {
                        bannerSequenceAlt.add(fixedSequence[i]);
                    }
                }
            }
        }


        if (bannerSequenceAlt.size() != 0) {
            showBannerAltByPlatform(bannerSequenceAlt.get(0), viewGroup);
        }
    }

    /**
     * Implemented by callers that wait for a full-screen flow. The manager calls onAdClosed once
     * for each stored reference and then drops it.
     */
    public interface AdCloseCallback {
        void onAdClosed();
    }


}
