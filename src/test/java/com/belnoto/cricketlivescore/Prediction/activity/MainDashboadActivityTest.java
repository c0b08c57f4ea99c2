/*
 * Tests of the dashboard after PredictHost registers the device, which stores the home data the
 * screen reads. They cover the slider, tabs and match lists, pull to refresh, row countdowns,
 * drawer menu targets, the home popup rules and notification routing. Each test builds a fresh
 * MainDashboadActivity. It then checks the screen through its fields and the intents it starts,
 * waiting with PredictHost.await wherever content loads asynchronously.
 */
package com.belnoto.cricketlivescore.Prediction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cricteam.cricscore.live.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import app.network.AppUtils;
import app.sports.model.HomeResponse;
import app.ui.adapter.MatchAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainDashboadActivityTest {

    @Test
    public void registrationStoresHomeDataAndTheDashboardShowsIt() throws Exception {
        PredictHost.register();
        MainDashboadActivity activity = Robolectric.buildActivity(MainDashboadActivity.class).setup().get();

        // The slider, id pager, holds the two items of the stored home data.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.pager)).getAdapter().getItemCount());
        assertEquals("Version: 1.0.3", activity.appVersionText.getText().toString());
        // The popup is the latest dialog shown while the activity was set up.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Expert teams are live", ((TextView) popup.findViewById(R.id.txtTitle)).getText().toString());
        String[] titles = {" All ", " Cricket ", " football ", " BasketBall "};
        int[] rows = {11, 6, 2, 2}; // 9, 5, 2, 2 matches with an ad slot before the 5th and the 9th
        assertEquals(titles.length, activity.tabLayout.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], activity.tabLayout.getTabAt(i).getText().toString());
            activity.viewPager.setCurrentItem(i);
            Fragment tab = ((MainDashboadActivity.TabPagerAdapter) activity.viewPager.getAdapter()).getItem(i);
            // A tab fragment creates its view and list adapter asynchronously, so the test waits
            // until both exist.
            PredictHost.await(() -> tab.getView() != null && ((RecyclerView) tab.getView().findViewById(R.id.rcList)).getAdapter() != null);
            RecyclerView list = tab.getView().findViewById(R.id.rcList);
            // The tab title is passed as the assertion message, so a failure names the tab.
            assertEquals(titles[i], rows[i], list.getAdapter().getItemCount());
            // Football and basketball have only 2 rows and are skipped. For All (11 rows) and
            // Cricket (6 rows), index 4 is the slot placed before the fifth match and must have
            // view type 0.
            if (rows[i] > 4) {
                assertEquals(0, list.getAdapter().getItemViewType(4));
            }
        }

        // Pull to refresh registers again and stores the answer anew.
        AppUtils.saveStringPref(activity, "HomeData", "");
        // SwipeRefreshLayout keeps its listener in the private field mListener, so reflection lets
        // the test call onRefresh as a pull would. HomeData was just cleared, so the status check
        // can pass only on a newly stored answer.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefreshLayout)).onRefresh();
        // isRefreshing turns false once the refresh answer has been handled.
        PredictHost.await(() -> !activity.isRefreshing);
        assertTrue(AppUtils.getStringPref(activity, "HomeData").contains("\"status\":\"1\""));
    }

    @Test
    public void matchRowCountdownsStopWithTheScreen() {
        PredictHost.register();
        ActivityController<MainDashboadActivity> screen = Robolectric.buildActivity(MainDashboadActivity.class).setup();
        // Tab 1 is Cricket.
        screen.get().viewPager.setCurrentItem(1);
        Fragment cricket = ((MainDashboadActivity.TabPagerAdapter) screen.get().viewPager.getAdapter()).getItem(1);
        PredictHost.await(() -> cricket.getView() != null && ((RecyclerView) cricket.getView().findViewById(R.id.rcList)).getChildCount() > 0);
        RecyclerView list = cricket.getView().findViewById(R.id.rcList);
        List<MatchAdapter.MatchViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            MatchAdapter.MatchViewHolder row = (MatchAdapter.MatchViewHolder) list.getChildViewHolder(list.getChildAt(i));
            // Only holders with a dateText field are kept as match rows. Any other row type is
            // skipped.
            if (row.dateText != null) rows.add(row);
        }
        // A running countdown writes text ending in "days left".
        assertTrue(rows.get(0).dateText.getText().toString().endsWith("days left"));

        // After destroy, every row's text is blanked and the looper runs for 3 s. A countdown
        // still ticking would write its text again, so all texts staying empty shows every timer
        // stopped.
        screen.pause().stop().destroy();
        for (MatchAdapter.MatchViewHolder row : rows) row.dateText.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (MatchAdapter.MatchViewHolder row : rows) assertEquals("", row.dateText.getText().toString());
    }

    @Test
    public void drawerOpensNewsPrivacyRateGamesAndSharesTheImage() {
        PredictHost.register();
        Application app = RuntimeEnvironment.getApplication();
        // The Gamezop id goes into the preferences named after the package. The Gamezop entry
        // later appends it as id=77.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("app_gamezopId", "77").commit();
        // The share path writes an image to external storage, so the write permission is granted
        // up front.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The privacy link is static and is set before the activity starts, so the menu passes it
        // as the url extra.
        AdManager.privacyPolicyLink = "https://example.org/privacy";
        MainDashboadActivity activity = Robolectric.buildActivity(MainDashboadActivity.class).setup().get();

        activity.findViewById(R.id.MenuLatestNews).performClick();
        assertEquals(NewsListsActivity.class.getName(), PredictHost.next().getComponent().getClassName());
        activity.findViewById(R.id.menuPrivacyPolicy).performClick();
        Intent privacy = PredictHost.next();
        assertEquals(WebPrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://example.org/privacy", privacy.getStringExtra("url"));
        activity.findViewById(R.id.menuRateUs).performClick();
        // Rate us opens the market listing for the app's own package.
        assertEquals("market://details?id=com.cricteam.cricscore.live", PredictHost.next().getDataString());
        activity.findViewById(R.id.MenuGamezop).performClick();
        assertEquals("https://www.gamezop.com/?id=77", PredictHost.next().getDataString());

        activity.findViewById(R.id.MenuShareApp).performClick();
        // A one-element array lets the lambda store the intent it reads. The share starts its
        // chooser only after writing the image, so the test waits for it.
        Intent[] chooser = {null};
        PredictHost.await(() -> (chooser[0] = PredictHost.next()) != null);
        // The chooser wraps the send intent in EXTRA_INTENT. Its stream is a content URI for
        // share.png, and the file itself lies under FantasyTeam11 on external storage.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://com.cricteam.cricscore.live/share_images/share.png", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "FantasyTeam11/share.png").length() > 0);
    }

    @Test
    public void homePopupShowsOncePerIdUnlessForcedAndNotWhileItsPackageIsInstalled() {
        PredictHost.register();
        MainDashboadActivity activity = Robolectric.buildActivity(MainDashboadActivity.class).setup().get();
        // Setup already showed popup 7 and stored its id, so binding the same data again shows
        // nothing.
        assertEquals("7", AppUtils.getHomePopId(activity));
        String home = AppUtils.getStringPref(activity, "HomeData");

        assertFalse(popupShown(activity, home));
        // isForce set to 1 shows the popup even though id 7 was already seen.
        assertTrue(popupShown(activity, home.replace("\"isForce\":\"0\"", "\"isForce\":\"1\"")));
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.other";
        shadowOf(activity.getPackageManager()).installPackage(installed);
        // A new id 8 that names a package is shown only while that package is not installed.
        String promo = home.replace("\"id\":\"7\"", "\"id\":\"8\"").replace("\"packagename\":\"\"", "\"packagename\":\"com.example.other\"");
        assertFalse(popupShown(activity, promo));
        shadowOf(activity.getPackageManager()).removePackage("com.example.other");
        assertTrue(popupShown(activity, promo));
    }

    private static boolean popupShown(MainDashboadActivity activity, String home) {
        // Resetting clears the latest dialog, so a non-null result means this bind showed a popup.
        ShadowDialog.reset();
        activity.bindHomeData(activity, new Gson().fromJson(home, HomeResponse.class));
        return ShadowDialog.getLatestDialog() != null;
    }

    @Test
    public void notificationSliderAndPopupOpenTheirTargets() {
        PredictHost.register();
        Application app = RuntimeEnvironment.getApplication();
        // NDATA with screenNo 4, plus the IsFromnotification flag, makes setup route as if opened
        // from a notification. The first started activity is the telegram link, and the flag is
        // cleared afterwards.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("NDATA", "{\"screenNo\":\"4\"}").commit();
        app.getSharedPreferences("IsFromnotification", Context.MODE_PRIVATE).edit().putBoolean("IsFromnotification", true).commit();
        MainDashboadActivity activity = Robolectric.buildActivity(MainDashboadActivity.class).setup().get();

        assertEquals(activity.getString(R.string.telegram_link), PredictHost.next().getDataString());
        assertFalse(AppUtils.isFromNotification(activity));
        RecyclerView slider = activity.findViewById(R.id.pager);
        PredictHost.await(() -> slider.findViewHolderForAdapterPosition(0) != null);
        // Slider item 0 opens the details of match 101.
        slider.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent match = PredictHost.next();
        assertEquals(MatchSingalDetailsActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("101", match.getStringExtra("matchID"));
        // The popup's submit button opens its image page in WebPrivacyActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        Intent page = PredictHost.next();
        assertEquals(WebPrivacyActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("predict/img/popup.png"));
    }
}
