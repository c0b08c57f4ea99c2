/*
 * Builds the SDK id and the app's display name, and adds or removes a tagged spinner in an
 * activity's content view. Loading is shown and hidden by the view's tag.
 */
package com.ads.core.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import ads.core.Debugger;

public class SdkUtils {
    public static final String LOADING_TAG = "ads_sdk_loading";

    public static String getSdkId() {
        // The SDK version is prefixed with "android-" to form the id.
        return "android-" + Debugger.getSdkVersion();
    }

    public static String getAppName(Context context) {
        // The label can be a CharSequence, so it is turned into a plain String.
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /**
     * Shows a spinner over the activity's content until hideLoading.
     */
    public static void showLoading(final Activity activity) {
        // View changes must run on the main thread, so the work is posted there and callers may be
        // on any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup content = activity.findViewById(android.R.id.content);
                // The tag check keeps repeated calls from stacking more than one spinner.
                if (content.findViewWithTag(LOADING_TAG) == null) {
                    ProgressBar bar = new ProgressBar(activity);
                    bar.setTag(LOADING_TAG);
                    // The spinner is added last to the content frame, so it draws centered above
                    // the activity's views.
                    content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
            }
        });
    }

    public static void hideLoading(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup content = activity.findViewById(android.R.id.content);
                View bar = content.findViewWithTag(LOADING_TAG);
                // Nothing is removed when no spinner is present, so extra hide calls are harmless.
                if (bar != null) {
                    content.removeView(bar);
                }
            }
        });
    }
}
