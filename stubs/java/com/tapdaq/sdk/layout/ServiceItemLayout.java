package com.tapdaq.sdk.layout;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Tapdaq debugger's network row: the network's name across the row.
 */
public class ServiceItemLayout extends LinearLayout {
    private final TextView textView;

    public ServiceItemLayout(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setPadding(16, 24, 16, 24);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TextView getTextView() {
        return textView;
    }
}
