/*
 * A horizontal RecyclerView whose adapter shares the banners list, so the adapter shows whatever
 * the list holds once it is notified. addBanner only appends and does not notify. showBanners
 * attaches the adapter and refreshes it, so a batch of adds followed by one showBanners updates
 * the slider once. clearBanners empties the list and notifies at once.
 */
package com.belnoto.cricketlivescore.Prediction.util.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.BannerAdapter;
import app.banner.BannerItem;
import app.banner.CircleIndicatorDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The home slider: a horizontal list that snaps to one banner per page, with a dot per banner
 * below. Banners are collected with addBanner and shown together by showBanners.
 */
public class RecyclerViewPager extends RecyclerView {

    public final List<BannerItem> banners = new ArrayList<>();
    public final BannerAdapter bannerAdapter;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        bannerAdapter = new BannerAdapter(context, banners);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The snap helper stops each fling on a single banner, which gives page-by-page sliding.
        new PagerSnapHelper().attachToRecyclerView(this);
        addItemDecoration(new CircleIndicatorDecoration(0xDE000000, 0x33000000));
    }

    public void clearBanners() {
        banners.clear();
        bannerAdapter.notifyDataSetChanged();
    }

    public void addBanner(BannerItem banner) {
        banners.add(banner);
    }

    public void showBanners() {
        setAdapter(bannerAdapter);
        bannerAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(BannerAdapter.OnBannerClickListener listener) {
        bannerAdapter.setOnBannerClickListener(listener);
    }
}
