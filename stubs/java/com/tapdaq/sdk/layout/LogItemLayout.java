package com.tapdaq.sdk.layout;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Tapdaq debugger's log row: one line of text.
 */
public class LogItemLayout extends LinearLayout {
    private final TextView textView;

    public LogItemLayout(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setPadding(8, 4, 8, 4);
        addView(textView);
    }

    public TextView getTextView() {
        return textView;
    }
}
