package app.sdk;

import android.content.Context;

import app.sdk.utils.AppInfo;

/** The app's id as the backend knows it. */
public class AppInfoProvider {
    public final Context context;

    public AppInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * Read on every call, not cached.
     */
    public String getAppId() {
        return AppInfo.getAppId(context);
    }
}
