/*
 * Shows a paged list of news articles. loadNews(page) switches the right loading indicator on and
 * sends a NewsListRequest carrying the page number as a string. showNews takes a HomeResponse:
 * page 1 rebuilds the list and adapter, and later pages append to the same list. showError
 * replaces the list with the response's message. Pull-to-refresh always reloads page 1.
 */
package com.belnoto.cricketlivescore.Prediction.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cricteam.cricscore.live.R;

import app.ads.AdManager;
import app.ui.adapter.NewsAdapter;
import app.sports.model.HomeResponse;
import app.sports.model.NewsItem;
import app.sports.model.PageQuery;
import app.net.request.NewsListRequest;

import java.util.ArrayList;

public class NewsListsActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public ProgressBar progressBar, loader;
    public SwipeRefreshLayout swipeRefresh;
    public TextView noDataText;
    public RecyclerView recyclerView;
    /**
     * Static and shared by all instances; showNews sets both by parsing the response's strings,
     * and Integer.parseInt throws NumberFormatException for null or non-numeric text.
     */
    public static int currentPage, totalPages;
    public ArrayList<NewsItem> newsList;
    public NewsAdapter newsAdapter;

    /**
     * Page 1 hides the list and shows the full-screen progress bar; any other page leaves the list
     * visible and shows only the smaller loader. Hiding the loader first means only one indicator
     * is ever on.
     */
    public void loadNews(int pageNumber) {
        loader.setVisibility(View.GONE);
        if (pageNumber == 1) {
            recyclerView.setVisibility(View.GONE);
            noDataText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loader.setVisibility(View.VISIBLE);
        }
        PageQuery pageQuery = new PageQuery();
        // Sent as text, so page 2 goes out as "2".
        pageQuery.setPageNo(pageNumber + "");
        new NewsListRequest(this, pageQuery);
    }

    public final void setupViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setupActionBar("Latest News");
        progressBar = findViewById(R.id.probrMain);
        loader = findViewById(R.id.loder);
        swipeRefresh = findViewById(R.id.swipetoRefresh);
        noDataText = findViewById(R.id.txtNoData);
        recyclerView = findViewById(R.id.rcList);
        loadNews(1);
        loader.setVisibility(View.GONE);
        // Pulling to refresh reloads from page 1, which rebuilds the adapter in showNews.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (swipeRefresh.isRefreshing()) {
                    loadNews(1);
                }
            }
        });
    }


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

    /**
     * The refresh spinner always stops. With a null response or an empty list nothing else
     * changes, so a page-1 progress bar stays on screen.
     */
    public void showNews(Activity activity, HomeResponse homeResponse) {
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        if (homeResponse != null) {
            if (homeResponse.getNewsList() != null && homeResponse.getNewsList().size() > 0) {
                progressBar.setVisibility(View.GONE);
                noDataText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
                currentPage = Integer.parseInt(homeResponse.getCurrentPage());
                totalPages = Integer.parseInt(homeResponse.getTotalPages());
                // Page 1 starts a fresh list and adapter. Later pages append to the list the
                // adapter already holds, e.g. 10 rows plus a page-2 response of 10 gives 20.
                // Appending needs an earlier page-1 response to have created newsList and
                // newsAdapter.
                if (currentPage == 1) {
                    newsList = new ArrayList<NewsItem>();
                    newsList.addAll(homeResponse.getNewsList());
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                    recyclerView.setLayoutManager(mLayoutManager);
                    newsAdapter = new NewsAdapter(activity, newsList);
                    recyclerView.setAdapter(newsAdapter);
                } else {
                    newsList.addAll(homeResponse.getNewsList());
                    newsAdapter.notifyDataSetChanged();
                }


            }

        }

    }

    /**
     * Reads the message from homeResponse, so a null response here throws.
     */
    public void showError(Activity activity, HomeResponse homeResponse) {
        progressBar.setVisibility(View.GONE);
        noDataText.setVisibility(View.VISIBLE);
        noDataText.setText(homeResponse.getMessage());
        recyclerView.setVisibility(View.GONE);
        loader.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        // Ads are requested before setupViews starts the first page load.
        AdManager.getInstance().preloadInterstitials(this,
                AdManager.admobInterstitial3Id, AdManager.fbInterstitial3Id);
        AdManager.getInstance().showBannerAlt(
                this, findViewById(R.id.nativeBanner_container),
                AdManager.admobBanner1Id, AdManager.fbNativeBannerId);

        setupViews();
    }

}
