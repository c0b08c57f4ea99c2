/*
 * Returns the app's identity as the package name of the context it is given.
 */
package app.sdk.utils;

import android.content.Context;

/** The app's identity. */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getAppId(Context context) {
        return context.getPackageName();
    }
}
