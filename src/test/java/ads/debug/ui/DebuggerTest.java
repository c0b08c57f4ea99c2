/*
 * Drives the ad debugger's screens inside a Robolectric activity by clicking views found by their
 * visible text, then checks the fragments, list rows, debug log and debugger state that result.
 * Each test starts from a started host, cleared static instances and an activity whose debugger
 * has already reported success. The helpers click and then advance the main looper so posted work
 * runs, and idleUntil polls where results arrive asynchronously. Log assertions read
 * DebugLogFragment's list, so they count every line logged since the activity was built, not only
 * those from the latest action.
 */
package ads.debug.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.cricteam.cricscore.live.R;
import com.tapdaq.sdk.TMTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ads.core.AdDebugBase;
import ads.core.Debugger;
import ads.core.SdkStatusFormatter;
import ads.core.TriState;
import ads.mediation.AdManagerProvider;
import app.report.device.ConfigSnapshot;
import app.stats.ImpressionStore;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class DebuggerTest {
    private ActivityController<TMTestActivity> controller;
    private TMTestActivity activity;

    @Before
    public void startDebugger() {
        // Both static instances are cleared after the host starts so that no state set by an
        // earlier test carries into this one.
        AppHost.start();
        AdManagerProvider.instance = null;
        Debugger.instance = null;
        controller = Robolectric.buildActivity(TMTestActivity.class).setup();
        activity = controller.get();
        // Every test assumes the SDK has finished initialising, so setup blocks here until the
        // debugger's status is SUCCESS.
        idleUntil(() -> Debugger.getInstance().getStatus() == SdkStatusFormatter.SUCCESS);
    }

    /**
     * Polls up to 500 times, each round advancing the main looper's clock by 20 ms and sleeping 20
     * ms of real time, so both posted main-thread tasks and background threads can progress; that
     * is about 10 s of wall time at worst. If the condition is still false it fails through
     * assertTrue, and an interrupted sleep becomes an AssertionError. It is public and static
     * because AdLoaderTest imports it.
     */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first search that returns the first TextView, or subclass such as a Button, whose text
     * matches exactly, or null if there is none; contentEquals compares the characters, so styled
     * text matches too.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a view that is not a group ends the
        // search without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * If no view carries the text, find returns null and the click throws, so a missing label
     * fails the test at once; the 100 ms of looper time lets the click's fragment change and
     * posted work run.
     */
    private void click(String text) {
        find(activity.findViewById(android.R.id.content), text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Returns the first attached fragment of the given type, or fails and names the type when none
     * is attached.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The row is built fresh from the adapter with no recycled view, so any position works, even
     * one that is off screen; the row must be a group whose first child has a plain ColorDrawable
     * background, or the casts throw.
     */
    private int rowColor(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((ColorDrawable) ((ViewGroup) row).getChildAt(0).getBackground()).getColor();
    }

    @Test
    public void adaptersListMarksIntegrationAndANetworksPageOffersItsAdKinds() {
        click("Adapters");
        ListView list = fragment(NetworkListFragment.class).listView;
        // The list has twelve adapters; row 0 is drawn red and rows 1 and 4 green, which is how
        // integration is marked.
        assertEquals(12, list.getAdapter().getCount());
        assertEquals(Color.RED, rowColor(list, 0));
        assertEquals(Color.GREEN, rowColor(list, 1));
        assertEquals(Color.GREEN, rowColor(list, 4));

        // A ListView only holds children for the rows on screen, so the list scrolls to row 4 and
        // the click's child index is taken relative to the first visible position.
        list.setSelection(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getChildAt(4 - list.getFirstVisiblePosition()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View page = fragment(InterstitialDebugFragment.class).getView();
        // Which of the three full-screen layouts are visible shows the ad kinds this network
        // offers: static and rewarded video, but not video.
        assertEquals(View.VISIBLE, page.findViewById(R.id.static_interstitial_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.video_interstitial_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rewardedvideo_interstitial_layout).getVisibility());
        assertTrue(find(fragment(AdNavFragment.class).getView(), "Configured: yes") != null);
    }

    /**
     * Counts the log lines that contain the text as a substring, so "didLoad" also counts "didLoad
     * native" and the like.
     */
    private int count(String line) {
        ListView log = fragment(DebugLogFragment.class).getView().findViewById(R.id.debugger_log_listview);
        int n = 0;
        for (int i = 0; i < log.getAdapter().getCount(); i++) {
            n += ((String) log.getAdapter().getItem(i)).contains(line) ? 1 : 0;
        }
        return n;
    }

    private void clickId(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void mediateLoadsAndShowsEachFullScreenKindDownTheWaterfall() {
        // The log keeps growing across the loop, so after kind k the expected count of loads and
        // displays is k+1; kind 2 (rewarded video), for example, waits for 3 didLoad lines. The
        // dialog message names the network that filled that kind in the waterfall.
        click("Mediate");
        InterstitialDebugFragment page = fragment(InterstitialDebugFragment.class);
        int[][] buttons = {{R.id.load_static_btn, R.id.show_static_btn}, {R.id.load_video_btn, R.id.show_video_btn},
                {R.id.load_rewardedvideo_btn, R.id.show_rewardedvideo_btn}};
        String[] shown = {"AdMob interstitial", "AdMob video", "Facebook rewarded_video"};
        for (int kind = 0; kind < 3; kind++) {
            // This is an effectively final copy of the expected count for the lambda below.
            int loaded = kind + 1;
            clickId(page, buttons[kind][0]);
            idleUntil(() -> count("didLoad") == loaded);
            clickId(page, buttons[kind][1]);
            assertEquals(shown[kind], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertEquals(loaded, count("didDisplay"));
        }
        // The static interstitial was already shown once and no new load was made, so a second
        // show logs one display failure.
        clickId(page, R.id.show_static_btn);
        assertEquals(1, count("didFailToDisplay"));
    }

    @Test
    public void aLoadThatFailsAfterItsPageWasLeftIsStillLogged() {
        // The load uses the placement "nowhere" and the page is left for Banner before the load
        // ends; executePendingTransactions applies that navigation at once, so the failure arrives
        // after the interstitial page is gone and must still reach the log.
        openNetworkPage("Interstitials");
        ((EditText) fragment(AdNavFragment.class).getView().findViewById(R.id.placement_input)).setText("nowhere");
        fragment(InterstitialDebugFragment.class).getView().findViewById(R.id.load_static_btn).performClick();
        find(activity.findViewById(android.R.id.content), "Banner").performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        idleUntil(() -> count("didFailToLoad") == 1);
    }

    @Test
    public void theLogScreenIsMadeAgainWhenTheActivityIsRecreated() {
        DebugLogFragment before = fragment(DebugLogFragment.class);
        // Recreation gives the controller a new activity, so the field is reassigned before the
        // fragment is looked up again, and the log fragment must be a new instance.
        controller.recreate();
        activity = controller.get();
        assertTrue(fragment(DebugLogFragment.class) != before);
    }

    /**
     * Opens the adapter at position 1, which is on screen without scrolling, so getChildAt(1) is
     * that row, and then clicks a button on its page.
     */
    private void openNetworkPage(String button) {
        click("Adapters");
        ListView list = fragment(NetworkListFragment.class).listView;
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(button);
    }

    @Test
    public void bannerLoadsInTheLayoutAndInAWindowAtEachPositionAndSize() {
        openNetworkPage("Banner");
        BannerDebuggerFragment page = fragment(BannerDebuggerFragment.class);
        clickId(page, R.id.load_banner_btn);
        // The in-layout banner counts as loaded once its view holds the placeholder's text.
        idleUntil(() -> find(page.bannerView, "AdMob banner standard") != null);

        ((RadioButton) page.getView().findViewById(R.id.banner_window_radiobutton)).setChecked(true);
        // Spinner entries 0 and 2 are used, and each loaded window banner must report the size
        // name at that index of bannerTypes.
        for (int size : new int[]{0, 2}) {
            page.bannerWindowTypeSpinner.setSelection(size);
            clickId(page, R.id.load_banner_window_btn);
            idleUntil(() -> AdDebugBase.isVisible("default"));
            assertEquals(BannerDebuggerFragment.bannerTypes[size], AdDebugBase.banners.get("default").getSize().name);
            for (int position = 0; position < 3; position++) {
                page.bannerWindowPositionSpinner.setSelection(position);
                // updateControls is called directly after the spinner change rather than waiting
                // on a selection callback, before Show reads the position.
                page.updateControls();
                clickId(page, R.id.show_banner_window_btn);
                // Popup windows are keyed by the banner object, so the banner is looked up again
                // by its placement name.
                assertTrue(AdDebugBase.popupWindows.get(AdDebugBase.banners.get("default")).isShowing());
                clickId(page, R.id.hide_banner_window_btn);
                assertFalse(AdDebugBase.popupWindows.get(AdDebugBase.banners.get("default")).isShowing());
            }
        }
        clickId(page, R.id.destroy_banner_window_btn);
        assertFalse(AdDebugBase.isVisible("default"));
    }

    @Test
    public void aCustomBannerWindowWithAnEmptyFieldIsNeitherLoadedNorMoved() {
        openNetworkPage("Banner");
        BannerDebuggerFragment page = fragment(BannerDebuggerFragment.class);
        ((RadioButton) page.getView().findViewById(R.id.banner_window_radiobutton)).setChecked(true);
        // The last bannerTypes entry is the custom size, which needs a height to load and an x
        // value to be placed.
        page.bannerWindowTypeSpinner.setSelection(BannerDebuggerFragment.bannerTypes.length - 1);
        page.bannerWindowPositionSpinner.setSelection(2);
        page.updateControls();
        page.heightInput.setText("");
        // With the height field empty, Load does nothing and no banner becomes visible.
        clickId(page, R.id.load_banner_window_btn);
        assertFalse(AdDebugBase.isVisible("default"));

        page.heightInput.setText("50");
        clickId(page, R.id.load_banner_window_btn);
        idleUntil(() -> AdDebugBase.isVisible("default"));
        page.xInput.setText("");
        // With the x field empty, Show leaves the loaded banner's popup hidden; once x is "0", the
        // same click shows it.
        clickId(page, R.id.show_banner_window_btn);
        assertFalse(AdDebugBase.popupWindows.get(AdDebugBase.banners.get("default")).isShowing());
        page.xInput.setText("0");
        clickId(page, R.id.show_banner_window_btn);
        assertTrue(AdDebugBase.popupWindows.get(AdDebugBase.banners.get("default")).isShowing());
    }

    @Test
    public void nativeAdShowsInTheTemplateAndCountsClicksAndImpressions() {
        openNetworkPage("Native");
        NativeDebugFragment page = fragment(NativeDebugFragment.class);
        clickId(page, R.id.load_native_btn);
        idleUntil(() -> count("didLoad native") == 1);
        clickId(page, R.id.show_native_btn);
        assertEquals(View.VISIBLE, page.templateLayout.getVisibility());
        assertTrue(find(page.templateLayout, "AdMob native ad") != null);
        find(page.templateLayout, "Open").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, count("didClick"));
        // Type 4 is the native kind, as in AdLoaderTest's order, and the one click on "Open" came
        // with exactly one recorded impression for the default placement.
        assertEquals(1, new ImpressionStore(activity).countImpressions(4, "default", 60000));
        clickId(page, R.id.destroy_native_btn);
        assertEquals(View.GONE, page.templateLayout.getVisibility());
    }

    @Test
    public void infoShowsTheSdkAndItsPrivacySettingsChangeWhatTheReportsCarry() {
        click("Info");
        ListView list = fragment(DebuggerInfoFragment.class).listView;
        DebuggerInfoAdapter adapter = (DebuggerInfoAdapter) list.getAdapter();
        // Info rows sit at fixed positions: 2 is the SDK status, 7 Forward UserId, 10 Mute and 12
        // the GDPR spinner.
        assertTrue(find(adapter.getView(2, null, list), "Initialised") != null);

        Spinner gdpr = adapter.getView(12, null, list).findViewById(R.id.item_spinner);
        // The spinner's listener is called directly with position 1; this must set the GDPR
        // property to TRUE, and a new ConfigSnapshot must then carry "true" as its client type.
        gdpr.getOnItemSelectedListener().onItemSelected(gdpr, null, 1, 1);
        assertEquals(TriState.TRUE, Debugger.getInstance().getProperties().getUserSubjectToGdpr());
        assertEquals("true", new ConfigSnapshot().clientType);

        ToggleButton mute = adapter.getView(10, null, list).findViewById(R.id.item_toggle);
        mute.performClick();
        assertTrue(Debugger.getInstance().getProperties().isMuted());
        // the Forward UserId row's view, scrolled away and reused for the Mute row
        adapter.getView(10, adapter.getView(7, null, list), list);
        assertFalse(Debugger.getInstance().getProperties().isForwardUserId());
    }

    @Test
    public void userDataEditorStoresTypedEntriesAndDeletesThem() {
        click("User Data");
        UserDataFragment page = fragment(UserDataFragment.class);
        page.keyInput.setText("age");
        // Type position 1 is the numeric entry, so the stored value must be the Integer 42;
        // assertEquals compares it as an Object, so a String or a Long would fail.
        page.typeSpinner.setSelection(1);
        page.numberInput.setText("42");
        clickId(page, R.id.item_button);
        assertEquals(42, Debugger.getInstance().getUserData().getAll().get("age"));
        View row = page.adapter.getView(0, null, page.listView);
        assertEquals("42", ((TextView) row.findViewById(R.id.value_text_item)).getText().toString());

        // The row's own button deletes the entry from both the list adapter and the debugger's
        // user data.
        row.findViewById(R.id.item_button).performClick();
        assertEquals(0, page.adapter.getCount());
        assertTrue(Debugger.getInstance().getUserData().getAll().isEmpty());
    }
}
