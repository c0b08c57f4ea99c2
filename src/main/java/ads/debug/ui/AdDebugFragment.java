/*
 * Debug screen fragment that loads an ad through a one-network waterfall and shows it, logging
 * load failures to the top of a list. loadAd takes the host activity, runs the waterfall under the
 * tag from getTestSuite, and on success gives the ad a logging listener and the same network
 * checker, keeps it in loadedAds and displays it. appendLog and the success listener both use
 * logAdapter, so setLogAdapter should run before a load finishes.
 */
package ads.debug.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ad.LoadedAd;
import ads.mediation.AdLoader;
import ads.mediation.AdManagerProvider;
import ads.sdk.core.model.MediationAdError;
import ads.core.status.AdLoadChecker;

import androidx.fragment.app.Fragment;

import com.tapdaq.sdk.TMTestActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class AdDebugFragment extends Fragment {

    public AdLoadChecker network;
    public List<LoadedAd> loadedAds = new ArrayList<>();
    public LogAdapter logAdapter;
    public LogListAdapter listAdapter;

    public AdDebugFragment() {
    }

    public AdDebugFragment(AdLoadChecker network) {
        super();
        this.network = network;
    }

    /**
     * The placement tag comes from the host activity when it is a TMTestActivity; any other host,
     * or no host, gives "default".
     */
    public String getTestSuite() {
        if (getActivity() instanceof TMTestActivity) {
            return ((TMTestActivity) getActivity()).getPlacementTag();
        } else {
            return "default";
        }
    }

    public void loadAd(int adType) {
        AdLoader adLoader = new AdLoader();
        // Taken now: getActivity() returns null once the fragment is detached, and the answer may
        // arrive after that.
        final Activity activity = getActivity();
        // The waterfall is loaded with a one-element list holding only this fragment's network.
        adLoader.loadWaterfall(activity, getTestSuite(), adType, Arrays.asList(network), new AdLoader.AdLoadCallback() {
            @Override
            public void onError(final MediationAdError error) {
                // The error is posted to the UI thread because appendLog changes the log adapter.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        appendLog(String.format(Locale.ENGLISH, "didFailToLoad: %s", error.toString()));
                    }
                });
            }

            @Override
            public void onSuccess(LoadedAd ad) {
                // Each loaded ad gets its own LogListAdapter tied to that ad, separate from
                // listAdapter.
                ad.setListener(new LogListAdapter(logAdapter, ad));
                ad.setCheckers(Arrays.asList(network));
                ad.setDebugEnabled(true);
                // Every successful ad from every call is kept here; nothing in this class removes
                // them.
                loadedAds.add(ad);
                AdManagerProvider.getDefaultInstance().display(activity, ad);
            }
        });
    }

    public void appendLog(String message) {
        // Inserting at index 0 puts the newest message first.
        logAdapter.insert(message, 0);
    }

    public void setLogAdapter(LogAdapter adapter) {
        logAdapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built from whatever logAdapter holds at this moment, so a later setLogAdapter call does
        // not reach listAdapter.
        listAdapter = new LogListAdapter(logAdapter);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
