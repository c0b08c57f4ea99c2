package com.belnoto.cricketlivescore.crick_score_activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.rules.TrafficRule;
import com.cricteam.cricscore.live.R;
import com.belnoto.cricketlivescore.Prediction.RateActivity;
import com.belnoto.cricketlivescore.crick_score_utility.DCS_CricketExpert;

import app.partner.config.ConfigManager;
import app.partner.servers.ConfigResponse;
import app.vpn.callbacks.ResultCallback;
import app.vpn.callbacks.VoidCallback;
import app.vpn.exceptions.VpnError;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Entry screen. The start button connects through the SDK session and then opens the prediction
 * menu.
 */
public class StartActivity extends AppCompatActivity {

    public ConfigManager config;

    /**
     * The count is static, so it survives recreating this activity within the same process.
     */
    public static int clickCount = 0;

    public static int clickLimit = 5;

    public ProgressDialog progressDialog;

    public ImageView startButton, shareButton, rateButton, privacyButton;

    public String location = "de";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Each creation replaces the "de" default with a random entry from
        // AdManager.hkAdsBannerIds. That entry is then used as the session location.
        location = AdManager.hkAdsBannerIds[new Random().nextInt(AdManager.hkAdsBannerIds.length)];
        Log.e("ContentValues", "onCreate: "+location );
        AdManager.getInstance().preloadInterstitials(this, AdManager.admobInterstitial1Id, AdManager.fbInterstitial1Id);
        AdManager.getInstance().showBannerAlt(this, findViewById(R.id.nativeBanner_container), AdManager.admobBanner1Id, AdManager.fbNativeBannerId);
        AdManager.getInstance().showNative(this, findViewById(R.id.native_adplaceholder), AdManager.admobNative1Id, AdManager.fbNative1Id);


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...We prepared safe environment for you...!!");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog cannot be cancelled, so only the connection and config callbacks close it.
        progressDialog.setCancelable(false);








        startButton= findViewById(R.id.btnStart);
        shareButton= findViewById(R.id.ivShare);
        rateButton= findViewById(R.id.ivRate);
        privacyButton= findViewById(R.id.ivPrivacy);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // once the limit is reached, open the menu without connecting again
                if (clickCount == clickLimit) {
                    // Example: clicks 1–5 each start a connect attempt, and the 6th opens the
                    // menu. A completed connection sets the count to the limit at once.
                    startActivity(new Intent(StartActivity.this, StartMenuCricketPredictionActivity.class));
                } else {
                    startConnect(StartActivity.this);
                    // The count goes up as soon as the attempt starts, not when it succeeds,
                    // because connectVpn returns before its callbacks run.
                    clickCount++;
                }

            }
        });


        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the store app through the market: scheme. It falls back to the web
                    // page when no app handles that scheme.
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
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out "+ getResources().getString(R.string.app_name)+" App at: https://play.google.com/store/apps/details?id="+ getPackageName() );
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });


        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().openChromeTab(StartActivity.this, AdManager.privacyPolicyLink);
            }
        });
    }

    /**
     * Shows the progress dialog. Each callback path dismisses it, either directly or through
     * loadConfig.
     */
    public final void connectVpn() {
        progressDialog.show();

        try {

            DCS_CricketExpert.Companion.getSdk().getAuthApi().fetchLoggedIn(new ResultCallback<Boolean>() {
                @Override
                public void failure(VpnError e) {
                    progressDialog.dismiss();
                }

                @Override
                public void success(Boolean loggedIn) {
                    if(loggedIn){
                        // The session starts on "hydra". These transports are tried in this order
                        // if it fails.
                        List<String> fallbackTransports = new ArrayList<>();
                        fallbackTransports.add("hydra");
                        fallbackTransports.add("openvpn_tcp");
                        fallbackTransports.add("openvpn_udp");

                        List<String> patterns = new LinkedList<>();
                        // Traffic to domains matching these patterns bypasses the session.
                        patterns.add("*facebook.com");
                        patterns.add("*wtfismyip.com");
                        DCS_CricketExpert.Companion.getSdk().getService().start(
                                new SessionConfig.Builder()
                                        .withReason("m_ui")
                                        .withTransportFallback(fallbackTransports)
                                        .withVirtualLocation(location)
                                        .withLocation(location)
                                        .withTransport("hydra")
                                        .addRule(TrafficRule.Builder.bypass().fromDomains(patterns))
                                        .build(),
                                new VoidCallback() {
                                    @Override
                                    public void complete() {

                                        // Waits 3000 ms after the session starts, then closes the
                                        // dialog and opens the menu. Setting the count to the
                                        // limit makes later start clicks skip connecting.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressDialog.dismiss();
                                                clickCount = clickLimit;
                                                startActivity(new Intent(StartActivity.this, StartMenuCricketPredictionActivity.class));
                                            }
                                        }, 3000);

                                    }

                                    @Override
                                    public void error(VpnError e) {
                                        progressDialog.dismiss();

                                    }
                                });
                    } else {
                        // When not logged in, this only fetches the server config. The user has to
                        // tap start again to connect.
                        retryConnect(StartActivity.this);
                    }
                }
            });

        } catch (Exception e) {

        }



    }

    public static void retryConnect(StartActivity act){
        act.runLoadConfig();

    }

    public static void startConnect(StartActivity act){

        act.connectVpn();

    }

    public final void runLoadConfig() {

        try {
            // If already on the UI thread, loadConfig runs at once and its exceptions reach the
            // catch below. If it is posted instead, they do not.
            runOnUiThread(() -> {
                loadConfig();
            });
        } catch (Exception e) {
            e.printStackTrace();

            runOnUiThread(() -> {


               showErrorDialog(e);

            });

        }

    }

    private void showErrorDialog(Exception e){

        AlertDialog.Builder builder = new AlertDialog.Builder(StartActivity.this);
        builder.setTitle("Network Error");
        builder.setMessage(e.getMessage());
        // OK cancels the dialog and calls onBackPressed, which opens RateActivity.
        builder.setPositiveButton("OK", (dialogInterface, i) -> {
            dismissAndExit(dialogInterface, i);

        });
        builder.create().show();



    }

    private void loadConfig() {
        config = ConfigManager.getInstance();

        DCS_CricketExpert.Companion.getSdk().getAuthApi().fetchServers(config, new ResultCallback<ConfigResponse>() {


            @Override
            public void failure(VpnError error) {
                // Dismisses the dialog shown by connectVpn before reporting the error.
                getProgressDialog(StartActivity.this).dismiss();

                AlertDialog.Builder builder = new AlertDialog.Builder(StartActivity.this);

                builder.setTitle("Network Error...!!");
                builder.setMessage(error.getMessage() );
                builder.setPositiveButton("OK", (dialogInterface, i) -> {
                    onCancelClicked(dialogInterface, i);

                });


                builder.create().show();

            }

            @Override
            public void success(ConfigResponse response) {

                // apply() writes asynchronously. The flag is always stored as true here.
                SharedPreferences.Editor editor = getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).edit();
                editor.putBoolean("isfirsttime", true);
                editor.apply();
                getProgressDialog(StartActivity.this).dismiss();

            }

            private void onCancelClicked(DialogInterface dialog, int which) {
                dialog.cancel();
                onBackPressed();

            }
        });

    }

    private void dismissAndExit(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        onBackPressed();


    }

    public static ProgressDialog getProgressDialog(StartActivity act){

        return act.progressDialog;
    }


    /**
     * Back does not finish this activity. It opens RateActivity on top of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(StartActivity.this, RateActivity.class));
    }
}
