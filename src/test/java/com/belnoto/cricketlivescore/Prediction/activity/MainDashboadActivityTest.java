package com.belnoto.cricketlivescore.Prediction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cricteam.cricscore.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.network.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MainDashboadActivityTest {

    @Test
    public void registrationStoresHomeDataAndTheDashboardShowsIt() throws Exception {
        PredictHost.register();
        MainDashboadActivity activity = Robolectric.buildActivity(MainDashboadActivity.class).setup().get();

        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.pager)).getAdapter().getItemCount());
        assertEquals("Version: 1.0.3", activity.appVersionText.getText().toString());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Expert teams are live", ((TextView) popup.findViewById(R.id.txtTitle)).getText().toString());
        String[] titles = {" All ", " Cricket ", " football ", " BasketBall "};
        int[] rows = {11, 6, 2, 2}; // 9, 5, 2, 2 matches with an ad slot before the 5th and the 9th
        assertEquals(titles.length, activity.tabLayout.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], activity.tabLayout.getTabAt(i).getText().toString());
            activity.viewPager.setCurrentItem(i);
            Fragment tab = ((MainDashboadActivity.TabPagerAdapter) activity.viewPager.getAdapter()).getItem(i);
            PredictHost.await(() -> tab.getView() != null && ((RecyclerView) tab.getView().findViewById(R.id.rcList)).getAdapter() != null);
            RecyclerView list = tab.getView().findViewById(R.id.rcList);
            assertEquals(titles[i], rows[i], list.getAdapter().getItemCount());
            if (rows[i] > 4) {
                assertEquals(0, list.getAdapter().getItemViewType(4));
            }
        }

        // Pull to refresh registers again and stores the answer anew.
        AppUtils.saveStringPref(activity, "HomeData", "");
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefreshLayout)).onRefresh();
        PredictHost.await(() -> !activity.isRefreshing);
        assertTrue(AppUtils.getStringPref(activity, "HomeData").contains("\"status\":\"1\""));
    }
}
