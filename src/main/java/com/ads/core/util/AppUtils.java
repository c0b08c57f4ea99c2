/*
 * Reads whether the app is debuggable and the device's build id.
 */
package com.ads.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

public class AppUtils {

    public static boolean isDebuggable(Context context) {
        // The flag is tested with a bitwise AND, and any nonzero result means debuggable.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getBuildId() {
        return Build.ID;
    }
}
