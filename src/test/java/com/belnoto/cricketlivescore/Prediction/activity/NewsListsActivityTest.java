/*
 * Tests of the news list, the item details, the picture gallery and its pinch zoom. openNews
 * starts the hosts and waits for the adapter, and bind creates and binds rows outside the layout.
 * The paging test follows currentPage, a static field, through loading more and a refresh. The
 * zoom test feeds raw two-finger motion events to the gallery pager.
 */
package com.belnoto.cricketlivescore.Prediction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belnoto.cricketlivescore.Prediction.util.ZoomImageView;
import com.cricteam.cricscore.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import app.sports.model.NewsItem;
import app.ui.adapter.NewsAdapter;

@RunWith(RobolectricTestRunner.class)
public class NewsListsActivityTest {

    private static NewsListsActivity openNews() {
        PredictHost.start();
        NewsListsActivity news = Robolectric.buildActivity(NewsListsActivity.class).setup().get();
        // The adapter is assigned only after the first page has arrived.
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
        // The first page holds 4 news items.
        assertEquals(4, news.newsAdapter.getItemCount());
        NewsAdapter.NewsViewHolder first = (NewsAdapter.NewsViewHolder) bind(news.recyclerView, 0);
        // The image count appears asynchronously after binding, so the test waits for it to become
        // visible.
        PredictHost.await(() -> first.countText.getVisibility() == View.VISIBLE);
        assertEquals("2 Image", first.countText.getText().toString());

        // Clicking the card passes the NewsItem as the Serializable extra DATA_MESSAGE.
        first.cardView.performClick();
        Intent opened = PredictHost.next();
        assertEquals("India name squad for the Test series", ((NewsItem) opened.getSerializableExtra("DATA_MESSAGE")).getTitle());
        NewsSingleDetailsActivity item = Robolectric.buildActivity(NewsSingleDetailsActivity.class, opened).setup().get();
        PredictHost.await(() -> item.imageCountText.getVisibility() == View.VISIBLE);
        assertEquals("Two new faces in a 16-man squad.", item.shortDescText.getText().toString());
        item.previewImage.performClick();
        // The preview image opens the gallery with the item's two images.
        PicturePreviewActivity gallery = Robolectric.buildActivity(PicturePreviewActivity.class, PredictHost.next()).setup().get();
        assertEquals(2, gallery.viewPager.getAdapter().getCount());

        // Row 1 is a video row. Its play icon opens an ACTION_VIEW intent on the video URL.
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
        // Binding row 3, the last of 4, loads page 2, which adds 2 rows for 6 in all.
        bind(news.recyclerView, 3);
        PredictHost.await(() -> news.newsAdapter.getItemCount() == 6);
        assertEquals(2, NewsListsActivity.currentPage);
        // Row 5 is the last row of the last page, so binding it loads nothing and the loader stays
        // hidden.
        bind(news.recyclerView, 5);
        assertEquals(View.GONE, news.loader.getVisibility());

        // The spinner is set first, as a pull would do, before the listener is fetched from
        // mListener by reflection.
        news.swipeRefresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(news.swipeRefresh)).onRefresh();
        // A refresh reloads page 1 and replaces the list, back to 4 rows.
        PredictHost.await(() -> news.newsAdapter.getItemCount() == 4);
        assertEquals(1, NewsListsActivity.currentPage);
    }

    /** Two fingers at the given distance apart, sideways about x 160. */
    private static MotionEvent pinch(int action, float span) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 160 - span / 2;
        at[1].x = 160 + span / 2;
        // Both fingers share y 200, so the span is purely horizontal. A span of 180 puts them at x
        // 70 and 250.
        at[0].y = at[1].y = 200;
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void aSidewaysPinchZoomsTheGalleryPicture() {
        PredictHost.start();
        PicturePreviewActivity gallery = Robolectric.buildActivity(PicturePreviewActivity.class,
                new Intent().putExtra("image", new ArrayList<>(Arrays.asList("a", "b")))).setup().get();
        // Idling lets the pager create its first page before the picture is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ZoomImageView picture = gallery.viewPager.getChildAt(0).findViewById(R.id.imgBanner);
        // The first finger goes down at x 70, the same spot as pointer 0 in the 180 span (160 -
        // 90).
        gallery.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 70, 200, 0));
        // The pointer index 1 is shifted into the action, so the second finger goes down.
        gallery.viewPager.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 180));
        gallery.viewPager.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 240));
        // The span grows from 180 to 240 to 300, a spreading pinch, so the scale must rise above
        // 1.
        gallery.viewPager.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 300));
        assertTrue(picture.scale > 1f);
    }
}
