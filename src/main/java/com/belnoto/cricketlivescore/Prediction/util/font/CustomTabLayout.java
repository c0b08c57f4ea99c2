package com.belnoto.cricketlivescore.Prediction.util.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class CustomTabLayout extends TabLayout {
    public Typeface mediumTypeface;

    public CustomTabLayout(Context context) {
        super(context);
        applyMediumFont();
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyMediumFont();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyMediumFont();
    }

    /**
     * Loads the typeface once per instance and keeps it in a field; unlike the text views it is
     * loaded even in edit mode.
     */
    public final void applyMediumFont() {
        this.mediumTypeface = Typeface.createFromAsset(getContext().getAssets(), "font/Medium.ttf");
    }

    // Applies the medium typeface to the text children of the given tab's view.
    @Override
    public void addTab(TabLayout.Tab tab) {
        // The superclass runs first so the tab's view already exists before its children are
        // restyled.
        super.addTab(tab);
        // Assumes child 0 is the strip holding one view per tab, indexed by the tab's position
        // from getPosition(); a different layout would throw a ClassCastException here.
        ViewGroup vg = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(tab.getPosition());
        int childCount = vg.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View tabViewChild = vg.getChildAt(j);
            // Only direct TextView children are restyled; nested text views inside custom tab
            // views keep their font.
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(this.mediumTypeface, Typeface.NORMAL);
            }
        }
    }
}
