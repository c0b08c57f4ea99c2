package vendor.ads.core.window;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup windows that float a banner (or its preview) over the activity, sizes in px.
 */
public class BannerWindowFactory {

    public static PopupWindow createWindow(Activity activity, View content, int width, int height) {
        PopupWindow window = new PopupWindow(content, width, height);
        // With clipping off, the window keeps its position even when part of it falls off screen.
        window.setClippingEnabled(false);
        return window;
    }
}
