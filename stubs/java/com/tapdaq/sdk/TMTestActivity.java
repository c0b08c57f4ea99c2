package com.tapdaq.sdk;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import ads.core.PlacementTags;
import ads.debug.ui.AdDebugFragment;
import ads.debug.ui.DebugLogFragment;
import ads.debug.ui.DebuggerMenuFragment;
import ads.debug.ui.LogAdapter;
import ads.mediation.AdLoader;
import ads.mediation.AdManagerProvider;
import ads.mediation.AdapterFactory;
import ads.sdk.core.common.DefaultConfigSource;
import app.net.http.AppCredentials;

/**
 * Stand-in for Tapdaq's mediation debugger activity: on first start it sets up the mediation with
 * the Tapdaq credentials the app stored, the network adapters and the launch configuration; it
 * shows two debugger screens (a main and a detail one) above the debugger's log, starting with the
 * menu, and holds the placement tag typed in.
 */
public class TMTestActivity extends AppCompatActivity {
    private LogAdapter logAdapter;
    private int mainId;
    private int detailId;
    private String placementTag = "default";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logAdapter = new LogAdapter(this, new ArrayList<String>());
        if (AdManagerProvider.instance == null) {
            SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
            AdLoader.setAppId(prefs.getString("TAPDAQ_AppID", ""));
            AppCredentials.clientKey = prefs.getString("TAPDAQ_ClientKey", "");
            AdManagerProvider.getInstance(this, new DefaultConfigSource());
            AdapterFactory.loadAllAdapters();
            AdManagerProvider.instance.configBinding.bind(this);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mainId = addPanel(root, 3);
        detailId = addPanel(root, 3);
        int logId = addPanel(root, 2);
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(mainId, new DebuggerMenuFragment())
                    .add(logId, new DebugLogFragment(logAdapter))
                    .commit();
        }
    }

    private int addPanel(LinearLayout root, int weight) {
        FrameLayout panel = new FrameLayout(this);
        panel.setId(View.generateViewId());
        root.addView(panel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, weight));
        return panel.getId();
    }

    public String getPlacementTag() {
        return PlacementTags.validateTag(placementTag);
    }

    public void setPlacementTag(String placementTag) {
        this.placementTag = placementTag;
    }

    public void showFragments(Fragment main, Fragment detail) {
        showFragments(main, detail, true);
    }

    /**
     * Shows main and detail (none when null); with addToBackStack, Back returns to the screens before.
     */
    public void showFragments(Fragment main, Fragment detail, boolean addToBackStack) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction().replace(mainId, main);
        if (detail instanceof AdDebugFragment) {
            ((AdDebugFragment) detail).setLogAdapter(logAdapter);
        }
        if (detail != null) {
            transaction.replace(detailId, detail);
        } else if (manager.findFragmentById(detailId) != null) {
            transaction.remove(manager.findFragmentById(detailId));
        }
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
