/*
 * Builds each custom text view and button from the font package against the app theme and checks
 * that none of them keeps the platform's default typeface.
 */
package com.belnoto.cricketlivescore.Prediction.util.font;

import static org.junit.Assert.assertNotSame;

import android.content.Context;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontViewsTest {
    @Test
    public void fontViewsLoadTheirAssetFonts() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(com.cricteam.cricscore.live.R.style.AppTheme);
        // assertNotSame compares references, so any typeface object other than the shared
        // Typeface.DEFAULT instance passes, whichever asset it came from.
        assertNotSame(Typeface.DEFAULT, new RegularTextView(context).getTypeface());
        assertNotSame(Typeface.DEFAULT, new MediumTextView(context).getTypeface());
        assertNotSame(Typeface.DEFAULT, new BoldTextView(context).getTypeface());
        assertNotSame(Typeface.DEFAULT, new MediumButtone(context).getTypeface());
    }
}
