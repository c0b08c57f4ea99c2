/*
 * Text view whose constructors each finish by loading font/Bold.ttf from the app's assets and
 * setting it as the typeface.
 */
package com.belnoto.cricketlivescore.Prediction.util.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BoldTextView extends AppCompatTextView {
    public BoldTextView(Context context) {
        super(context);
        applyBoldFont();
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBoldFont();
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBoldFont();
    }

    public final void applyBoldFont() {
        // Layout editor previews skip the asset load; at run time the font overrides any typeface
        // set by XML attributes in super.
        if (!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/Bold.ttf"));
        }
    }
}
