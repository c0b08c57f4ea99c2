/*
 * Shows one team image. It is loaded by Picasso from the "Image" extra, and the "TeamType" extra
 * is used both as the action bar title and as the on-page heading. MatchSingalDetailsActivity
 * launches it with both extras when TeamPreviewAdapter has a pending team, and onCreate also
 * places a banner ad.
 */
package com.belnoto.cricketlivescore.Prediction.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cricteam.cricscore.live.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.ads.AdManager;

public class PrimeTamPreviewActivity extends AppCompatActivity {
    public Toolbar toolbar;
    /**
     * onCreate replaces the empty defaults with getStringExtra, which gives null for a missing
     * extra. The launch from MatchSingalDetailsActivity always sends strings, possibly the text
     * "null".
     */
    public String imageUrl = "", teamType = "";
    public TextView titleText;
    public ImageView teamImage;
    public ProgressBar progressBar;
    public LinearLayout bannerContainer;

    public final void setupViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setupActionBar(teamType);
        titleText = findViewById(R.id.txtTitle);
        titleText.setText(teamType);
        progressBar = findViewById(R.id.probr);
        teamImage = findViewById(R.id.imgBanner);
        bannerContainer = findViewById(R.id.banner_container);
        teamImage.setVisibility(View.VISIBLE);
        // The spinner shows while Picasso loads and is hidden by either callback, so a failed load
        // leaves an empty image area.
        progressBar.setVisibility(View.VISIBLE);

        Picasso.get().load(imageUrl)
                .into(teamImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        progressBar.setVisibility(View.GONE);

                    }
                });


    }

    /*Setup Action bar*/
    public void setupActionBar(String title) {
        LayoutInflater inflator = LayoutInflater.from(this);
        View mCustomView = inflator.inflate(R.layout.actionbar, null);
        TextView actionBarTitle = mCustomView.findViewById(R.id.action_bar_title);
        actionBarTitle.setText(title);
        ImageView imgNavigation = mCustomView.findViewById(R.id.imgNavigation);
        imgNavigation.setImageResource(R.drawable.icon_back);
        getSupportActionBar().setCustomView(mCustomView);
        imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prime_tam);
        // Read before setupViews, which uses both values for the title and the image request.
        imageUrl = getIntent().getStringExtra("Image");
        teamType = getIntent().getStringExtra("TeamType");
        // The banner is requested before setupViews.
        AdManager.getInstance().showBanner(
                this, findViewById(R.id.banner_container),
                AdManager.admobBanner1Id, AdManager.fbBanner1Id);
        setupViews();
    }
}
