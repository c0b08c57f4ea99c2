/*
 * Builds a menu screen whose four rows each start one action: a full-screen dialog from
 * ck_sc_dis_dialog, the store listing for rating, a plain-text share of the store link, and the
 * privacy policy through AdManager. All the wiring happens in onCreate, which finds each row and
 * attaches its click listener. The activity keeps no state beyond the view references it finds
 * there.
 */
package com.belnoto.cricketlivescore.crick_score_activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cricteam.cricscore.live.R;
import app.ads.AdManager;

public class DCS_More_Activity extends AppCompatActivity {

    /**
     * Each row is found and given its listener in onCreate, so these fields are null before
     * setContentView runs.
     */
    public RelativeLayout rateLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout privacyLayout;
    public RelativeLayout declarationLayout;

    public ImageView moreImage, drawerImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ck_sc_activity_more);

        moreImage = findViewById(R.id.img_more);
        // In DCS_MultiHomeActivity the view with this id opens this activity, so it is hidden here
        // and the screen cannot reopen itself.
        moreImage.setVisibility(View.GONE);

        drawerImage = findViewById(R.id.imgdrawer);

        // DiskCacheStrategy.ALL keeps both the decoded source and the resized result on disk.
        // thumbnail(0.1f) first shows a copy at 10% of the target size while the full image loads.
        Glide.with(getBaseContext())
                .load(R.mipmap.runningball)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f)
                .into(drawerImage);

        declarationLayout = findViewById(R.id.rel_declartion);
        declarationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(DCS_More_Activity.this, R.style.DialogTheme);
                // This must run before setContentView below, because Android rejects a window
                // feature that is requested after content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // FLAG_FULLSCREEN hides the status bar for as long as the dialog window is
                // showing.
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                dialog.setContentView(R.layout.ck_sc_dis_dialog);
                // btnNo closes the dialog; the dialog instance is local, so each tap on the row
                // builds a new one.
                dialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();

                    }
                });
                dialog.show();

            }
        });

        rateLayout = findViewById(R.id.rel_rate);
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market scheme is handled only by an installed store app. When nothing
                    // can handle it, startActivity throws ActivityNotFoundException and the catch
                    // opens the same listing as a web URL instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        shareLayout = findViewById(R.id.rel_share);
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the public store URL built from this app's package name, so
                // it stays correct if the application id changes.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                // Sent without a chooser, so the system picks the handler or asks the user as it
                // normally does for ACTION_SEND.
                startActivity(sendIntent);
            }
        });

        privacyLayout = findViewById(R.id.rel_privacy);
        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The link and the way it opens both come from AdManager; this activity only
                // supplies itself as the context.
                AdManager.getInstance().openChromeTab(DCS_More_Activity.this, AdManager.privacyPolicyLink);
            }
        });
    }
}
