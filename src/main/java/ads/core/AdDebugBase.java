/*
 * Manages named banner ads, each shown inside its own popup window over an activity. create builds
 * a banner view and its window, registers both in the two shared static maps, and then starts
 * loading. The show, hide and destroy calls all find their banner by instance name through these
 * maps. Showing and dismissing windows is posted to the activity's UI thread, while the maps are
 * updated on the calling thread. parseSize and sizeToName convert between size names and size
 * configs in both directions.
 */
package ads.core;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.tapdaq.sdk.TMBannerAdView;

import vendor.ads.core.config.AdConfig;
import vendor.ads.core.listener.DebugCallback;
import vendor.ads.core.size.AdSizes;
import com.ads.core.util.DisplayUtils;
import ads.sdk.core.util.Logger;
import vendor.ads.core.window.BannerWindowFactory;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps banner views and their popup windows by instance name.
 */
public class AdDebugBase {

    /**
     * Shared by every method here, this maps an instance name to its banner view.
     */
    public static Map<String, TMBannerAdView> banners = new HashMap<>();
    /**
     * Maps each banner view to the popup window that hosts it, so a name lookup in banners
     * followed by this one yields the window.
     */
    public static Map<TMBannerAdView, PopupWindow> popupWindows = new HashMap<>();

    public static void destroyDefault(final Activity activity) {
        destroy(activity, "default");
    }

    public static void destroy(final Activity activity, final String instanceName) {
        if (!banners.containsKey(instanceName)) {
            Logger.warn("No banner loaded, nothing to destroy");
            return;
        }

        final TMBannerAdView banner = banners.get(instanceName);
        final PopupWindow popupWindow = popupWindows.get(banner);
        
        // Both entries are removed before the banner is destroyed, so later lookups by this name
        // already find no banner while the dismissal is still queued.
        banners.remove(instanceName);
        popupWindows.remove(banner);

        if (banner != null) {
            banner.destroy(activity);

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (popupWindow != null) {
                        // On API 22 and later, a window no longer attached to the decor is left
                        // alone instead of being dismissed.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1 && !popupWindow.isAttachedInDecor()) {
                            return;
                        }
                        popupWindow.dismiss();
                    }
                }
            });

        }
    }

    /**
     * The four fixed names match ignoring case, but SMART matches by substring and with case. So
     * "TDMBannerSmartLandscape" gives SMART, while "tdmbannersmart" falls through to STANDARD like
     * any unmatched name. A null name throws NullPointerException.
     */
    public static AdConfig parseSize(String size) {
        if (size.equalsIgnoreCase("TDMBannerLarge")) {
            return AdSizes.LARGE;
        } else if (size.equalsIgnoreCase("TDMBannerMedium")) {
            return AdSizes.MEDIUM;
        } else if (size.equalsIgnoreCase("TDMBannerFull")) {
            return AdSizes.FULL;
        } else if (size.equalsIgnoreCase("TDMBannerLeaderboard")) {
            return AdSizes.LEADERBOARD;
        } else if (size.contains("TDMBannerSmart")) {
            return AdSizes.SMART;
        }
        return AdSizes.STANDARD;
    }

    /**
     * Inverse of parseSize, comparing the name field ignoring case; a config that matches none of
     * the six names is reported as "TDMBannerStandard".
     */
    public static String sizeToName(AdConfig size) {
        if (size.name.equalsIgnoreCase(AdSizes.STANDARD.name)) {
            return "TDMBannerStandard";
        } else if (size.name.equalsIgnoreCase(AdSizes.LARGE.name)) {
            return "TDMBannerLarge";
        } else if (size.name.equalsIgnoreCase(AdSizes.MEDIUM.name)) {
            return "TDMBannerMedium";
        } else if (size.name.equalsIgnoreCase(AdSizes.FULL.name)) {
            return "TDMBannerFull";
        } else if (size.name.equalsIgnoreCase(AdSizes.LEADERBOARD.name)) {
            return "TDMBannerLeaderboard";
        } else if (size.name.equalsIgnoreCase(AdSizes.SMART.name)) {
            return "TDMBannerSmart";
        }
        return "TDMBannerStandard";
    }

    /**
     * Only dismisses the window; the banner and both map entries stay, so showAt can show the same
     * window again.
     */
    public static void hide(final Activity activity, String instanceName) {
        if (banners.containsKey(instanceName)) {

            final TMBannerAdView banner = banners.get(instanceName);
            final PopupWindow popupWindow = popupWindows.get(banner);
            if (popupWindow != null && banner != null) {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1 && !popupWindow.isAttachedInDecor()) {
                            return;
                        }
                        popupWindow.dismiss();
                    }
                });
            } else {
                Logger.warn("Banner view is null, unable to hide");
            }
        } else {
            Logger.warn("No banner loaded, unable to hide");
        }
    }

    /**
     * Reports the banner's isReady state, not whether its window is showing; an unknown name gives
     * false.
     */
    public static boolean isVisible(String instanceName) {
        if (banners.containsKey(instanceName)) {
            TMBannerAdView banner = banners.get(instanceName);
            if (banner != null) {
                return banner.isReady();
            }
        }
        return false;
    }

    public static void loadWithSize(Activity activity, String instanceName, int width, int height, DebugCallback listener) {
        create(activity, instanceName, AdSizes.fromSize(width, height), listener);
    }

    public static void create(final Activity activity, String instanceName, AdConfig size, DebugCallback listener) {
        // Creating under a name already in use first destroys the old banner and dismisses its
        // window.
        if (banners.containsKey(instanceName)) {
            destroy(activity, instanceName);
        }

        final TMBannerAdView banner = new TMBannerAdView(activity);

        // Config sizes are in density-independent units and are scaled to pixels: a 320 by 50
        // config at density 2.0 gives a 640 by 100 pixel window.
        float scale = DisplayUtils.getDensity(activity);
        float screenWidth = DisplayUtils.getScreenWidth(activity);
        float width = screenWidth;
        float height = DisplayUtils.getScreenHeight(activity);

        Logger.debug("Creating PopupWindow with size : : " + size.width + "," + size.height + " and scale = " + scale + " and width = " + screenWidth);
        // Negative sizes mean the full screen dimension
        if (size.width >= 0) {
            width = size.width * scale;
        }
        if (size.height >= 0) {
            height = size.height * scale;
        }

        // A width wider than the screen is only logged, not clamped.
        if ((int) width > screenWidth) {
            Logger.debug(String.format(Locale.ENGLISH, "Width %d, ScreenWidth %.2f", (int) width, screenWidth));
        }

        // The window is created here but not shown; showAt or showAtPosition shows it.
        final PopupWindow popupWindow = BannerWindowFactory.createWindow(activity, banner, (int) width, (int) height);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Both maps are filled before banner.load runs, so lookups by name already find this banner
        // and its window.
        popupWindows.put(banner, popupWindow);
        banners.put(instanceName, banner);
        banner.load(activity, instanceName, size, listener);


    }

    public static void loadWithSizeName(Activity activity, String instanceName, String sizeName, DebugCallback listener) {
        create(activity, instanceName, parseSize(sizeName), listener);
    }

    public static void showAt(final Activity activity, final String instanceName, int xpos, int ypos) {
        // The lookups run inside the runnable, so the banner is resolved when the UI thread runs
        // it, not when showAt is called.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (banners.containsKey(instanceName)) {
                    TMBannerAdView banner = banners.get(instanceName);
                    if (banner == null) {
                        Logger.warn("Banner view is null, unable to show");
                        return;
                    }
                    PopupWindow popupWindow = popupWindows.get(banner);
                    if (popupWindow != null) {
                        // The window is shown only if it is not already showing and the activity
                        // is neither finishing nor, on API 17 and later, destroyed.
                        if (!popupWindow.isShowing() && !activity.isFinishing() && !(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                            // With NO_GRAVITY, xpos and ypos are pixel offsets from the root
                            // view's top-left corner.
                            popupWindow.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.NO_GRAVITY, xpos, ypos);
                        }
                    }
                } else {
                    Logger.warn("No banner loaded, unable to show");
                }
            }
        });
    }

    public static void showAtPosition(Activity activity, String instanceName, String position) {
        if (banners.containsKey(instanceName)) {
            TMBannerAdView banner = banners.get(instanceName);
            if (banner != null) {
                int height = activity.getWindow().getDecorView().getHeight();
                // This is the horizontal pixel space left beside the banner, and halving it
                // centres the banner. For example, a 1080 pixel screen with a 320 unit banner at
                // density 3 leaves 120, so x is 60.
                float width = DisplayUtils.getScreenWidth(activity) - (banner.getSize().width * DisplayUtils.getDensity(activity));

                float ypos;
                // Any value other than "TOP", ignoring case, places the banner at the bottom. For
                // example, a 1920 pixel decor view and a 50 unit banner at density 3 give a ypos
                // of 1770.
                if (position.equalsIgnoreCase("TOP")) {
                    ypos = 0f;
                } else {
                    ypos = height - banner.getSize().height * DisplayUtils.getDensity(activity);
                }

                showAt(activity, instanceName, ((int) width) / 2, (int) ypos);
            } else {
                Logger.warn("Banner view is null, unable to show");
            }

        } else {
            Logger.warn("No banner loaded, unable to show");
        }
    }
}
