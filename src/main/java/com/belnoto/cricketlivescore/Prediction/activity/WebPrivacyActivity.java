/*
 * Shows a web page whose address and title come from the "url" and "title" intent extras. The
 * WebView runs JavaScript and loads every link inside itself, not in another app. A progress bar
 * tracks each load, and long presses are consumed. A banner ad is placed in onCreate.
 */
package com.belnoto.cricketlivescore.Prediction.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cricteam.cricscore.live.R;

import app.ads.AdManager;

public class WebPrivacyActivity extends AppCompatActivity {

    public Toolbar toolbar;


    public WebView webView;
    public ProgressBar progressBar;
    /**
     * The defaults are replaced in onCreate by getStringExtra, which gives null for a missing
     * extra.
     */
    public String url = "",title="";
    public LinearLayout bannerContainer;

    public final void setupViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setupActionBar(title);
        progressBar = findViewById(R.id.probrMain);
        bannerContainer = findViewById(R.id.banner_container);
        progressBar.setVisibility(View.VISIBLE);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before the first loadUrl, so the first page's onPageFinished hides the
        // progress bar.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progressBar.setVisibility(View.VISIBLE);
                Toast.makeText(WebPrivacyActivity.this, "Error:" + description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                progressBar.setVisibility(View.VISIBLE);
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
        // Consume long presses on the page
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Together with the consuming listener, this stops the WebView's default long-press
        // handling, such as text selection, from running.
        webView.setLongClickable(false);

    }

    /*Setup Action bar*/
    public void setupActionBar(String title_name) {
        LayoutInflater inflator = LayoutInflater.from(this);
        View mCustomView = inflator.inflate(R.layout.actionbar, null);
        TextView actionBarTitle = mCustomView.findViewById(R.id.action_bar_title);
        actionBarTitle.setText(title_name);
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
        setContentView(R.layout.activity_web);
        // Read before setupViews, which loads this URL and uses the title.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // The banner is requested before the page starts loading.
        AdManager.getInstance().showBanner(
                this, findViewById(R.id.banner_container),
                AdManager.admobBanner1Id, AdManager.fbBanner1Id);

        setupViews();
    }
}
