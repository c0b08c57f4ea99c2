/*
 * Shows one news article passed as a serialized NewsItem under the "DATA_MESSAGE" extra. A news
 * type of "1" is handled as a picture story: the banner, a preview icon and an image count each
 * open PicturePreviewActivity with the item's image list. Any other type shows the banner with a
 * play button that opens the item's URL in another app. The short description and the HTML
 * description are each shown only when AppUtils.isNullOrEmpty reports them as having content.
 */
package com.belnoto.cricketlivescore.Prediction.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.cricteam.cricscore.live.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import app.ads.AdManager;
import app.sports.model.NewsItem;
import app.network.AppUtils;

public class NewsSingleDetailsActivity extends AppCompatActivity {


    public NewsItem newsItem;
    public Toolbar toolbar;
    public ImageView bannerImage, previewImage, playButton;
    public ProgressBar bannerProgress;
    public NestedScrollView scrollView;
    public RelativeLayout imageContainer;
    public TextView imageCountText, shortDescText;
    public CardView cardMain;
    public WebView descWebView;

    public final void setupViews() {
        // getSerializableExtra returns null when the extra is missing, and the getTitle call below
        // would then throw.
        newsItem = (NewsItem) getIntent().getSerializableExtra("DATA_MESSAGE");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setupActionBar(newsItem.getTitle());
        scrollView = findViewById(R.id.scrollView);
        imageContainer = findViewById(R.id.loutImage);
        bannerProgress = findViewById(R.id.probrBanner);
        bannerImage = findViewById(R.id.imgBanner);
        previewImage = findViewById(R.id.imgPreview);
        imageCountText = findViewById(R.id.txtCount);
        playButton = findViewById(R.id.imgPlay);
        cardMain = findViewById(R.id.cardMain);
        shortDescText = findViewById(R.id.txtShortDesc);
        descWebView = findViewById(R.id.webDesc);
        // The news type must be non-null, because equals is called on it.
        if (newsItem.getNewsType().equals("1")) {
            playButton.setVisibility(View.GONE);
            if (!AppUtils.isNullOrEmpty(newsItem.getImage())) {
                imageContainer.setVisibility(View.VISIBLE);
                bannerProgress.setVisibility(View.VISIBLE);
                // Picasso loads asynchronously, and the preview icon and count appear only after a
                // successful load. On error only the spinner goes, leaving the container visible.
                Picasso.get().load(newsItem.getImage()).into(bannerImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        bannerProgress.setVisibility(View.GONE);
                        previewImage.setVisibility(View.VISIBLE);
                        // The count has no plural form: three images read "3 Image".
                        if (newsItem.getImageArr() != null && newsItem.getImageArr().size() > 0) {
                            imageCountText.setVisibility(View.VISIBLE);
                            imageCountText.setText(newsItem.getImageArr().size() + " Image");
                        } else {
                            imageCountText.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        bannerProgress.setVisibility(View.GONE);
                    }
                });
            } else {
                imageContainer.setVisibility(View.GONE);
            }
            /*Banner click*/
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(NewsSingleDetailsActivity.this, PicturePreviewActivity.class);
                    intent.putExtra("image", newsItem.getImageArr());
                    startActivity(intent);
                }
            });
            /*Preview Click*/
            previewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(NewsSingleDetailsActivity.this, PicturePreviewActivity.class);
                    intent.putExtra("image", newsItem.getImageArr());
                    startActivity(intent);
                }
            });
/*Image counts*/
            imageCountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(NewsSingleDetailsActivity.this, PicturePreviewActivity.class);
                    intent.putExtra("image", newsItem.getImageArr());
                    startActivity(intent);
                }
            });

        } else {
            // Non-"1" items never show the preview icon or the image count.
            imageCountText.setVisibility(View.GONE);
            previewImage.setVisibility(View.GONE);
            if (!AppUtils.isNullOrEmpty(newsItem.getImage())) {
                imageContainer.setVisibility(View.VISIBLE);
                bannerProgress.setVisibility(View.VISIBLE);
                Picasso.get().load(newsItem.getImage()).into(bannerImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        bannerProgress.setVisibility(View.GONE);
                        // The play button depends on the banner: it appears after a successful
                        // load and is hidden on error.
                        playButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        bannerProgress.setVisibility(View.GONE);
                        playButton.setVisibility(View.GONE);
                    }
                });
            } else {
                imageContainer.setVisibility(View.GONE);
            }
            playButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {

                    // Uri.parse turns the item's URL into an ACTION_VIEW target for whatever app
                    // handles it. NO_HISTORY keeps that screen out of the history stack once left,
                    // and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task each time.
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(newsItem.getUrl()));
                    appIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(appIntent);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                    }
                }
            });

        }
        if (!AppUtils.isNullOrEmpty(newsItem.getShortDescription())) {
            shortDescText.setVisibility(View.VISIBLE);
            shortDescText.setText(newsItem.getShortDescription());
        } else {
            shortDescText.setVisibility(View.GONE);
        }

        if (!AppUtils.isNullOrEmpty(newsItem.getDescription())) {
            descWebView.setVisibility(View.VISIBLE);
            // JavaScript is switched on before loadData, so scripts in the description HTML can
            // run.
            descWebView.getSettings().setJavaScriptEnabled(true);
            descWebView.loadData(newsItem.getDescription(), "text/html", "UTF-8");
        } else {
            descWebView.setVisibility(View.GONE);
        }
    }

    /*Setup Action bar*/
    public void setupActionBar(String name) {
        LayoutInflater inflator = LayoutInflater.from(this);
        View mCustomView = inflator.inflate(R.layout.actionbar_news, null);
        TextView actionBarTitle = mCustomView.findViewById(R.id.action_bar_title);
        actionBarTitle.setText(name);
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


    /**
     * Only defers to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        // The native banner is requested before setupViews reads the intent.
        AdManager.getInstance().showBannerAlt(
                this, findViewById(R.id.nativeBanner_container),
                AdManager.admobBanner1Id, AdManager.fbNativeBannerId);
        setupViews();
    }
}
