/*
 * Text view whose three constructors each end by applying font/Regular.ttf, loaded from the app's
 * assets, as its typeface.
 */
package com.belnoto.cricketlivescore.Prediction.util.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RegularTextView extends AppCompatTextView {
    public RegularTextView(Context context) {
        super(context);
        applyRegularFont();
    }

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyRegularFont();
    }

    public RegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyRegularFont();
    }

    public final void applyRegularFont() {
        // The call follows super so the view and its context exist; createFromAsset throws if the
        // font file is absent from assets.
        if (!isInEditMode()) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/Regular.ttf"));
        }
    }
}
