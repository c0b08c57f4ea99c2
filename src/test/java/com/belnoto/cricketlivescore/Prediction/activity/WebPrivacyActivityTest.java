/*
 * Launches WebPrivacyActivity under Robolectric with a title extra and a url extra. It then checks
 * that the title appears in the custom view of the action bar and that the activity's web view was
 * asked to load that url.
 */
package com.belnoto.cricketlivescore.Prediction.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cricteam.cricscore.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPrivacyActivityTest {

    @Test
    public void showsTitleAndLoadsUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPrivacyActivity.class)
                .putExtra("title", "Privacy Policy").putExtra("url", "https://example.org/privacy");
        // setup() runs create, start and resume, so the action bar's custom view and the web view
        // exist before they are read.
        WebPrivacyActivity activity = Robolectric.buildActivity(WebPrivacyActivity.class, intent).setup().get();

        TextView title = activity.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title);
        assertEquals("Privacy Policy", title.getText().toString());
        // The shadow reports the last url handed to the web view, so this check passes without any
        // page actually loading.
        assertEquals("https://example.org/privacy", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
