package com.belnoto.cricketlivescore.crick_score_activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.cricket.core.api.ApiClient;
import app.cricket.model.LinkListResponse;
import app.net.request.DeviceRegistrar;
import app.network.AppUtils;
import app.network.RefreshListener;
import app.ui.matches.BaseFragment;

import com.cricteam.cricscore.live.R;
import com.belnoto.cricketlivescore.Prediction.activity.MainDashboadActivity;

import com.google.gson.JsonObject;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartMenuCricketPredictionActivity extends AppCompatActivity {

    public ImageView liveScoreButton, predictionButton, shareButton, rateButton, privacyButton;
    public ProgressDialog progressDialog;
    /**
     * Used only by openHomeDelayed.
     */
    public int delay = 3000; // milliseconds before the home screen opens
    public Handler handler;



    /**
     * Dismisses the progress dialog and opens the dashboard. It is handed to DeviceRegistrar in
     * the prediction flow.
     */
    public RefreshListener navigateCallback = new RefreshListener() {
        @Override
        public void onRefresh() {
             getProgressDialog(StartMenuCricketPredictionActivity.this).dismiss();
            startActivity(new Intent(StartMenuCricketPredictionActivity.this, MainDashboadActivity.class));

        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ck_sc_activity_startmenu);

        AdManager.getInstance().preloadInterstitials(this, AdManager.admobInterstitial2Id, AdManager.fbInterstitial2Id);
        AdManager.getInstance().showBannerAlt(this, findViewById(R.id.nativeBanner_container), AdManager.admobBanner1Id, AdManager.fbNativeBannerId);
        AdManager.getInstance().showNative(this, findViewById(R.id.native_adplaceholder), AdManager.admobNative2Id, AdManager.fbNative2Id);

        // Unlike StartActivity, this dialog stays cancelable.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);


        liveScoreButton = findViewById(R.id.btnLiveScore);
        predictionButton= findViewById(R.id.btnPrediction);
        shareButton= findViewById(R.id.ivShare);
        rateButton= findViewById(R.id.ivRate);
        privacyButton = findViewById(R.id.ivPrivacy);



        liveScoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog and link fetch happen only inside the close callback, not directly on
                // the click.
                AdManager.getInstance().showInterstitialEvery(StartMenuCricketPredictionActivity.this, new AdManager.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                        getProgressDialog(StartMenuCricketPredictionActivity.this).show();
                        fetchLinks();

                    }
                }, AdManager.mainClickCount);




            }
        });




        predictionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdManager.getInstance().showInterstitialEvery(StartMenuCricketPredictionActivity.this, new AdManager.AdCloseCallback() {
                    @Override
                    public void onAdClosed() {
                        getProgressDialog(StartMenuCricketPredictionActivity.this).show();


                        // With a non-blank token, registration starts at once. Otherwise it starts
                        // once after 1 s without checking again. getDeviceToken must not return
                        // null here.
                        if (AppUtils.getDeviceToken(StartMenuCricketPredictionActivity.this).trim().length() > 0) {
                            new DeviceRegistrar(StartMenuCricketPredictionActivity.this, "Spls", navigateCallback);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceRegistrar(StartMenuCricketPredictionActivity.this, "Spls", navigateCallback);
                                }
                            }, 1 * 1000);

                        }

                    }
                }, AdManager.mainClickCount);

            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));

                }

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out " + getResources().getString(R.string.app_name) + " App at: https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);

            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().openChromeTab(StartMenuCricketPredictionActivity.this, AdManager.privacyPolicyLink);
            }
        });


    }

    public static ProgressDialog getProgressDialog(StartMenuCricketPredictionActivity startMenuCricketPredictionActivity) {

        return startMenuCricketPredictionActivity.progressDialog;
    }


    /**
     * The handler is kept so onDestroy can cancel the pending navigation. Each call replaces it,
     * so only the latest handler's callbacks are removed.
     */
    public void openHomeDelayed() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                getProgressDialog(StartMenuCricketPredictionActivity.this).dismiss();
                startActivity(new Intent(StartMenuCricketPredictionActivity.this, DCS_MultiHomeActivity.class));


            }
        }, delay);

    }

    /**
     * Every outcome, including failure and an empty list, opens the home screen after the delay.
     */
    public void fetchLinks() {

        JsonObject params = new JsonObject();
        params.addProperty("pname", "com.example.cricketlivescore");
        // Integer.valueOf("1") gives the number 1, so "page" is sent as a JSON number, not a
        // string.
        params.addProperty("page", Integer.valueOf("1"));

        try {
            ApiClient.getInstance().getLinks(params).enqueue(new Callback<LinkListResponse>() {
                @Override
                public void onFailure(Call<LinkListResponse> call, Throwable th) {
                    openHomeDelayed();
                }

                @Override
                public void onResponse(Call<LinkListResponse> call, Response<LinkListResponse> response) {

                    if (response.isSuccessful() && response.body() != null && !response.body().links.isEmpty()) {
                        LinkListResponse model = response.body();
                        // Only the first link is used, for both the base URL and the match
                        // endpoint.
                        BaseFragment.apiBaseUrl = model.links.get(0).getLink();
                        BaseFragment.matchEndpoint =model.links.get(0).getLink();
                        // The image base URLs come from AdManager fields, not from the response.
                        BaseFragment.playerImageBaseUrl =AdManager.appNextBanner2Id;
                        BaseFragment.teamImageBaseUrl = AdManager.appNextBanner3Id;
                        openHomeDelayed();
                    } else {
                        openHomeDelayed();
                    }
                }
            });
        } catch (Exception e) {
            // This catch covers only errors thrown while enqueueing. Network errors arrive in
            // onFailure.
            e.printStackTrace();
        }
    }

    /**
     * Deletes the cache directory and everything in it. Errors are printed and ignored.
     */
    public static void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteRecursive(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // The app cache is wiped every time this activity is destroyed.
        clearCache(this);
    }

    /**
     * Deletes children depth-first and stops at the first failure, returning false. A null or
     * nonexistent path returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            for (String child : fileOrDirectory.list()) {
                if (!deleteRecursive(new File(fileOrDirectory, child))) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory == null || !fileOrDirectory.isFile()) {
            return false;
        } else {
            return fileOrDirectory.delete();
        }
    }
}
