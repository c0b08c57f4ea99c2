package ads.debug.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tapdaq.sdk.TMTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ads.core.Debugger;
import ads.core.SdkStatusFormatter;
import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class DebuggerTest {
    private TMTestActivity activity;

    @Before
    public void startDebugger() {
        AppHost.start();
        activity = Robolectric.buildActivity(TMTestActivity.class).setup().get();
        idleUntil(() -> Debugger.getInstance().getStatus() == SdkStatusFormatter.SUCCESS);
    }

    static void idleUntil(BooleanSupplier done) {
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

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void click(String text) {
        find(activity.findViewById(android.R.id.content), text).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private boolean logged(String line) {
        ListView log = fragment(DebugLogFragment.class).getView().findViewById(com.cricteam.cricscore.live.R.id.debugger_log_listview);
        for (int i = 0; i < log.getAdapter().getCount(); i++) {
            if (((String) log.getAdapter().getItem(i)).contains(line)) {
                return true;
            }
        }
        return false;
    }

    private int rowColor(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((ColorDrawable) ((ViewGroup) row).getChildAt(0).getBackground()).getColor();
    }

    @Test
    public void adaptersListMarksIntegrationAndANetworksPageOffersItsAdKinds() {
        click("Adapters");
        ListView list = fragment(NetworkListFragment.class).listView;
        assertEquals(12, list.getAdapter().getCount());
        assertEquals(Color.RED, rowColor(list, 0));
        assertEquals(Color.GREEN, rowColor(list, 1));
        assertEquals(Color.GREEN, rowColor(list, 4));

        list.setSelection(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getChildAt(4 - list.getFirstVisiblePosition()).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View page = fragment(InterstitialDebugFragment.class).getView();
        assertEquals(View.VISIBLE, page.findViewById(com.cricteam.cricscore.live.R.id.static_interstitial_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(com.cricteam.cricscore.live.R.id.video_interstitial_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(com.cricteam.cricscore.live.R.id.rewardedvideo_interstitial_layout).getVisibility());
        assertTrue(find(fragment(AdNavFragment.class).getView(), "Configured: yes") != null);
    }
}
