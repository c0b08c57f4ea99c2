package ads.debug.ui;

import android.app.Activity;
import android.widget.PopupWindow;

import ads.core.AdDebugBase;
import vendor.ads.core.listener.DebugCallback;
import vendor.ads.core.config.AdConfig;
import ads.core.status.AdLoadChecker;
import vendor.ads.core.size.AdSizes;
import com.ads.core.util.DisplayUtils;
import vendor.ads.core.window.BannerWindowFactory;

import com.tapdaq.sdk.debug.TDBannerAdViewDebugger;

/**
 * Static helpers that build a debug banner inside a popup window and record it in the inherited
 * popupWindows and banners maps.
 */
public class BannerDebugHelper extends AdDebugBase {
    public static void showBannerWithDimensions(Activity activity, String placementTag, int width, int height, AdLoadChecker network, DebugCallback debugCallback) {
        showBanner(activity, placementTag, AdSizes.fromSize(width, height), network, debugCallback);
    }

    public static void showBanner(final Activity activity, String placementTag, AdConfig size, AdLoadChecker network, DebugCallback debugCallback) {
        TDBannerAdViewDebugger bannerView = new TDBannerAdViewDebugger(activity);
        // Scale the banner size by the screen density
        float scale = DisplayUtils.getDensity(activity);
        // Casting truncates toward zero, so a 320x50 size at density 2.75 gives 880x137, not 138.
        int scaledWidth = (int) (size.width * scale);
        int scaledHeight = (int) (size.height * scale);
        PopupWindow window = BannerWindowFactory.createWindow(activity, bannerView, scaledWidth, scaledHeight);

        // Both maps are filled before load is called, so the popup and view are already registered by
        // placement tag when loading starts.
        popupWindows.put(bannerView, window);
        // A second banner for the same placement tag replaces the earlier entry in this map.
        banners.put(placementTag, bannerView);
        bannerView.load(activity, placementTag, size, network, debugCallback);
    }

    public static void showBannerByName(Activity activity, String placementTag, String size, AdLoadChecker network, DebugCallback debugCallback) {
        showBanner(activity, placementTag, parseSize(size), network, debugCallback);
    }
}
