/*
 * Button whose constructors each finish by loading font/Medium.ttf from the app's assets and
 * setting it as its typeface.
 */
package com.belnoto.cricketlivescore.Prediction.util.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class MediumButtone extends AppCompatButton {
    public MediumButtone(Context context) {
        super(context);
        applyMediumFont();
    }

    public MediumButtone(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyMediumFont();
    }

    public MediumButtone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyMediumFont();
    }

    public final void applyMediumFont() {
        // Skipped in layout editor previews; otherwise each call loads the asset anew and replaces
        // any typeface the XML attributes set.
        if (!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/Medium.ttf"));
        }
    }
}
