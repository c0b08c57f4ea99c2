/*
 * Shows a smile-rating screen with banner and native ads. Picking any smile sends the user to the
 * app's store page, first through the store app's market URI and then through the web page if no
 * app can take that URI. Submit closes the screen only after the interstitial preloaded in
 * onCreate reports that it has closed.
 */
package com.belnoto.cricketlivescore.Prediction;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.ads.AdManager;

import com.cricteam.cricscore.live.R;
import com.hsalf.smilerating.SmileRating;

public class RateActivity extends Activity {

  public SmileRating smileRating;

    @Override
    public void onBackPressed() {
    // Back finishes only this activity, unlike the cancel button below.
    finish();
  }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plas_activity_rating);
        smileRating = findViewById(R.id.smile_rating);
        Button cancelButton = findViewById(R.id.ratingcancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
      public void onClick(View v) {
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity, so cancel can close more than this screen.
                finishAffinity();
            }
        });
      Button ratingSubmitButton = findViewById(R.id.ratingSubmitButton);
        // Both the level and the reselected flag are ignored, so every selection, including
        // picking the same smile again, opens the store page again.
        smileRating.setOnRatingSelectedListener(new SmileRating.OnRatingSelectedListener() {
            @Override
            public void onRatingSelected(int level, boolean reselected) {

        Toast.makeText(RateActivity.this, "Thanks you! Help us review in Google Play^^", Toast.LENGTH_SHORT).show();
        Uri uri = Uri.parse("market://details?id=" + RateActivity.this.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
          startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + RateActivity.this.getPackageName())));
            }

      }
        });
        ratingSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
      public void onClick(View v) {
          AdManager.getInstance().showInterstitial(RateActivity.this, new AdManager.AdCloseCallback() {
                    @Override
            public void onAdClosed() {
                        finish();
            }

          });
      }
    });

    // Preloaded here so that the interstitial shown by the submit button may already be loaded by
    // the time it is tapped.
    AdManager.getInstance().preloadInterstitials(this, AdManager.admobInterstitial4Id, AdManager.fbInterstitial4Id);
    AdManager.getInstance().showBannerAlt(this, findViewById(R.id.banner_container7), AdManager.admobBanner1Id, AdManager.fbNativeBannerId);
    AdManager.getInstance().showNative(this, findViewById(R.id.native_adplaceholder), AdManager.admobNative1Id, AdManager.fbNative1Id);
    }

}
