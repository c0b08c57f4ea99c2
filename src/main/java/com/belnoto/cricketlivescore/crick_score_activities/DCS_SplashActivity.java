/*
 * Runs the startup screen: it checks for an active network, then fetches ad settings and lets
 * AdManager.extra3 pick one of three paths to the next screen. With no network, a non-cancelable
 * dialog blocks until its retry button finds one and then starts the same settings fetch as the
 * online branch. "first" loads a link list and opens DCS_MultiHomeActivity after a delay, and
 * "second" registers the device and opens MainDashboadActivity through navigateCallback. "third"
 * opens StartActivity, first fetching the server config unless an "off" value or a stored flag
 * skips that. Any other extra3 value leaves the splash on screen.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.cricteam.cricscore.live.R;
import com.belnoto.cricketlivescore.Prediction.activity.MainDashboadActivity;
import com.belnoto.cricketlivescore.crick_score_utility.DCS_BaseActivity;
import com.belnoto.cricketlivescore.crick_score_utility.DCS_CricketExpert;

import app.partner.config.ConfigManager;
import app.partner.servers.ConfigResponse;
import app.vpn.callbacks.ResultCallback;
import app.vpn.exceptions.VpnError;
import com.google.gson.JsonObject;
import app.ads.AdManager;
import app.cricket.core.api.ApiClient;
import app.cricket.model.LinkListResponse;
import app.net.request.DeviceRegistrar;
import app.network.AppUtils;
import app.network.RefreshListener;
import app.ui.matches.BaseFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DCS_SplashActivity extends DCS_BaseActivity {

    /**
     * Delay in milliseconds before openHomeDelayed opens DCS_MultiHomeActivity: 3000 gives a
     * three-second wait after the links call returns.
     */
    public int splashDelayMs = 3000;
    public Handler handler;
    /**
     * networkAvailable is refreshed on each retry tap; configFetched is read once in onCreate from
     * the stored "isfirsttime" flag and is not updated when fetchConfig later stores true.
     */
    public boolean networkAvailable, configFetched;
    public ConfigManager config;

    /**
     * Passed to DeviceRegistrar on the "second" path; when onRefresh fires, the dashboard opens
     * and this activity finishes, so back does not return here.
     */
    public RefreshListener navigateCallback = new RefreshListener() {
        @Override
        public void onRefresh() {
            startActivity(new Intent(DCS_SplashActivity.this, MainDashboadActivity.class));
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on and hides the status bar while the splash waits on network calls.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ck_sc_activity_splash);
        networkAvailable=isNetworkAvailable();
        // Becomes true only after an earlier fetchConfig succeeded; it defaults to false on first
        // launch.
        configFetched = getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getBoolean("isfirsttime", false);

        if (!networkAvailable) {

            final Dialog dialog = new Dialog(DCS_SplashActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so the only way past the dialog is the retry button finding a
            // network.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.ck_sc_connection_dlg);
            dialog.show();
            Button retryButton=dialog.findViewById(R.id.ok_rettry);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    networkAvailable=isNetworkAvailable();
                    if(!networkAvailable)
                    {
                        dialog.dismiss();
                        // dismiss followed by show keeps the dialog on screen when the retry still
                        // finds no network.
                        dialog.show();
                    }
                    else
                    {
                        dialog.dismiss();


                        // Repeats the startup flow of the online branch below; a change to one
                        // copy needs the same change in the other.
                        AdManager.getInstance().fetchSettings(DCS_SplashActivity.this, new AdManager.AdCloseCallback() {
                            @Override
                            public void onAdClosed() {

                                // The mode from the fetched settings decides the startup flow.
                                if(AdManager.extra3.equals("first")) {
                                    fetchLinks();
                                }
                                else if(AdManager.extra3.equals("second")) {
                                    // With a non-empty trimmed token, registration starts at once;
                                    // with an empty one, it is posted 1000 ms later on a new
                                    // Handler.
                                    String deviceToken = AppUtils.getDeviceToken(DCS_SplashActivity.this).trim();
                                    if (deviceToken.length() > 0) {
                                        new DeviceRegistrar(DCS_SplashActivity.this, "Spls", navigateCallback);
                                    } else {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                new DeviceRegistrar(DCS_SplashActivity.this, "Spls", navigateCallback);
                                            }
                                        }, 1000);
                                    }
                                }
                                else if(AdManager.extra3.equals("third")) {
                                    // "off" skips the config fetch and goes straight to
                                    // StartActivity.
                                    if (AdManager.hkAdsBanner2Id.equals("off")) {
                                        startActivity(new Intent(DCS_SplashActivity.this, StartActivity.class));
                                        finish();

                                    }
                                    else if (isConfigFetched(DCS_SplashActivity.this)) {
                                        startActivity(new Intent(DCS_SplashActivity.this, StartActivity.class));
                                        finish();
                                    } else {
                                        retryFetchConfig(DCS_SplashActivity.this);
                                    }
                                }

                            }
                        });
                    }



                }
            });


        }
        else
        {
            AdManager.getInstance().fetchSettings(DCS_SplashActivity.this, new AdManager.AdCloseCallback() {
                @Override
                public void onAdClosed() {
                    if(AdManager.extra3.equals("first")) {
                        fetchLinks();
                    }
                    else if(AdManager.extra3.equals("second")) {
                        String deviceToken = AppUtils.getDeviceToken(DCS_SplashActivity.this).trim();
                        if (deviceToken.length() > 0) {
                            new DeviceRegistrar(DCS_SplashActivity.this, "Spls", navigateCallback);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    new DeviceRegistrar(DCS_SplashActivity.this, "Spls", navigateCallback);
                                }
                            }, 1000);
                        }
                    }
                    else if(AdManager.extra3.equals("third")) {
                        if (AdManager.hkAdsBanner2Id.equals("off")) {
                            startActivity(new Intent(DCS_SplashActivity.this, StartActivity.class));
                            finish();

                        }
                      else   if (isConfigFetched(DCS_SplashActivity.this)) {
                            startActivity(new Intent(DCS_SplashActivity.this, StartActivity.class));
                            finish();
                        } else {
                            retryFetchConfig(DCS_SplashActivity.this);
                        }
                    }

                }
            });
        }
    }

    /**
     * Posts the switch to DCS_MultiHomeActivity on a new main-thread Handler after splashDelayMs.
     * Every response and failure branch of fetchLinks ends here, so the home screen opens whether
     * or not links arrived.
     */
    public void openHomeDelayed() {
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                startActivity(new Intent(DCS_SplashActivity.this, DCS_MultiHomeActivity.class));
                finish();
            }
        }, splashDelayMs);


    }

    /**
     * On success it stores the configFetched flag and then moves to StartActivity, so later launches
     * skip this fetch.
     */
    private void fetchConfig() {

        config = ConfigManager.getInstance();
        DCS_CricketExpert
                .instance
                .getRepository()
                .fetchServers(config, new ResultCallback<ConfigResponse>() {
                    @Override
                    public void success(ConfigResponse response) {

                        SharedPreferences.Editor editor = getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("isfirsttime", true);
                        editor.apply();
                        startActivity(new Intent(DCS_SplashActivity.this, StartActivity.class));
                        finish();
                    }

                    // Action for the failure dialog's OK button: it cancels the dialog and then
                    // calls onBackPressed.
                    private void dismissDialog(DialogInterface dialog, int which) {

                        dialog.cancel();
                        onBackPressed();

                    }

                    @Override
                    public void failure(VpnError error) {
                        // Shows the error message; OK calls onBackPressed, which here moves the
                        // task to the back, so the splash stays underneath and StartActivity is
                        // not opened.
                        AlertDialog.Builder builder = new AlertDialog.Builder(DCS_SplashActivity.this);


                        builder.setTitle("Network Error...!!").setMessage(error.getMessage()).setPositiveButton("OK", (dialog, which) -> dismissDialog(dialog, which));

                        builder.create().show();
                    }

                });
    }

    public void fetchLinks() {
        JsonObject params = new JsonObject();
        // Sends the package name and page number as JSON properties; Integer.valueOf("1") makes
        // page the number 1, not a string.
        params.addProperty("pname", "com.example.cricketlivescore");
        params.addProperty("page", Integer.valueOf("1"));
        try {
            ApiClient.getInstance().getLinks(params).enqueue(new Callback<LinkListResponse>() {
                @Override
                public void onResponse(Call<LinkListResponse> call, Response<LinkListResponse> response) {
                    // A non-successful response, an empty body or no links opens the home screen
                    // as a failure does, with the previous endpoint values.
                    if (response.isSuccessful() && response.body() != null && !response.body().links.isEmpty()) {
                        LinkListResponse model = response.body();
                        // The first link becomes both the API base URL and the match endpoint; the
                        // image base URLs are copied from AdManager fields set by fetchSettings.
                        BaseFragment.apiBaseUrl=model.links.get(0).getLink();
                        BaseFragment.matchEndpoint=model.links.get(0).getLink();
                        BaseFragment.playerImageBaseUrl= AdManager.appNextBanner2Id;
                        BaseFragment.teamImageBaseUrl= AdManager.appNextBanner3Id;
                                openHomeDelayed();
                    } else {
                        openHomeDelayed();
                    }


                }

                @Override
                public void onFailure(Call<LinkListResponse> call, Throwable t) {

                    openHomeDelayed();
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueuing the call reach this catch;
            // network errors arrive in onFailure.
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Any non-null active network counts as available; whether that network reaches the
        // internet is not tested.
        return activeNetworkInfo != null;
    }

    /**
     * Static entry used by the "third" path; it only forwards to the instance method.
     */
    public static void retryFetchConfig(DCS_SplashActivity activity) {
        activity.fetchConfigSafely();
    }


    public static boolean isConfigFetched(DCS_SplashActivity activity) {
        return activity.configFetched;
    }

    public final void fetchConfigSafely() {
        try {
            // On the main thread, runOnUiThread runs fetchConfig at once, so exceptions it throws
            // synchronously land in this catch and then show in the error dialog. From another
            // thread the call is only posted, and this catch sees nothing from fetchConfig.
            runOnUiThread(this::fetchConfig);
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> showNetworkError(e));
        }
    }

    private void showNetworkError(Exception e) {
        AlertDialog.Builder builder = new AlertDialog.Builder(DCS_SplashActivity.this);
        builder.setTitle("Network Error").setMessage(e.getMessage()).setPositiveButton("OK", (dialog, which) -> dismissAndGoBack(dialog, which));

        builder.create().show();
    }


    private void dismissAndGoBack(DialogInterface dialog, int which) {
        dialog.cancel();
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background instead of finishing, so the splash and its
        // pending callbacks stay alive; both error dialogs use this as their OK action.
        moveTaskToBack(true);
    }

}
