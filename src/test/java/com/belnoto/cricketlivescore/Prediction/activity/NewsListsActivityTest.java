package com.belnoto.cricketlivescore.Prediction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import app.sports.model.NewsItem;
import app.ui.adapter.NewsAdapter;

@RunWith(RobolectricTestRunner.class)
public class NewsListsActivityTest {

    private static NewsListsActivity openNews() {
        PredictHost.start();
        NewsListsActivity news = Robolectric.buildActivity(NewsListsActivity.class).setup().get();
        PredictHost.await(() -> news.newsAdapter != null);
        return news;
    }

    private static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        NewsAdapter adapter = (NewsAdapter) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void aNewsItemOpensWithItsImagesAndAVideoPlaysItsUrl() {
        NewsListsActivity news = openNews();
        assertEquals(4, news.newsAdapter.getItemCount());
        NewsAdapter.NewsViewHolder first = (NewsAdapter.NewsViewHolder) bind(news.recyclerView, 0);
        PredictHost.await(() -> first.countText.getVisibility() == View.VISIBLE);
        assertEquals("2 Image", first.countText.getText().toString());

        first.cardView.performClick();
        Intent opened = PredictHost.next();
        assertEquals("India name squad for the Test series", ((NewsItem) opened.getSerializableExtra("DATA_MESSAGE")).getTitle());
        NewsSingleDetailsActivity item = Robolectric.buildActivity(NewsSingleDetailsActivity.class, opened).setup().get();
        PredictHost.await(() -> item.imageCountText.getVisibility() == View.VISIBLE);
        assertEquals("Two new faces in a 16-man squad.", item.shortDescText.getText().toString());
        item.previewImage.performClick();
        PicturePreviewActivity gallery = Robolectric.buildActivity(PicturePreviewActivity.class, PredictHost.next()).setup().get();
        assertEquals(2, gallery.viewPager.getAdapter().getCount());

        NewsAdapter.VideoViewHolder video = (NewsAdapter.VideoViewHolder) bind(news.recyclerView, 1);
        PredictHost.await(() -> video.playIcon.getVisibility() == View.VISIBLE);
        video.playIcon.performClick();
        Intent play = PredictHost.next();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertTrue(play.getDataString().endsWith("predict/img/slider2.png"));
    }

    @Test
    public void theLastRowLoadsTheNextPageUntilTheLastAndRefreshStartsOver() throws Exception {
        NewsListsActivity news = openNews();
        bind(news.recyclerView, 3);
        PredictHost.await(() -> news.newsAdapter.getItemCount() == 6);
        assertEquals(2, NewsListsActivity.currentPage);
        bind(news.recyclerView, 5);
        assertEquals(View.GONE, news.loader.getVisibility());

        news.swipeRefresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(news.swipeRefresh)).onRefresh();
        PredictHost.await(() -> news.newsAdapter.getItemCount() == 4);
        assertEquals(1, NewsListsActivity.currentPage);
    }
}
