package com.tapdaq.sdk.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.core.status.AdLoadChecker;

/**
 * Stand-in for the Tapdaq debugger's adapter panel: a network's name, whether its adapter is
 * integrated and whether the launch configuration enabled it.
 */
public class TDDebuggerAdapterInfoLayout extends LinearLayout {

    public TDDebuggerAdapterInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void bind(Context context, AdLoadChecker adapter) {
        removeAllViews();
        line(context, "Network: " + adapter.getName());
        line(context, "Adapter: " + (adapter.isIntegrated(context) ? "integrated" : "not integrated"));
        line(context, "Configured: " + (adapter.getNetworkEntry() != null ? "yes" : "no"));
    }

    private void line(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        addView(view);
    }
}
