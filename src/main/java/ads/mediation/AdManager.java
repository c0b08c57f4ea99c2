package ads.mediation;

import android.app.Activity;

import ads.core.status.AdLoadChecker;
import ads.sdk.core.common.AdPresenter;
import ads.sdk.core.model.MediationAdError;
import ads.sdk.core.util.Logger;
import app.ad.LoadedAd;
import app.report.event.EventData;
import app.stats.CapChecker;
import app.stats.RequestListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The mediation: the network adapters, filling a loaded ad down its waterfall and showing it.
 */
public class AdManager {
    public RequestListener requestListener;
    public ConfigBinding configBinding;
    public List<AdLoadChecker> adapters = new ArrayList<>();
    public AdPresenter presenter = new AdPresenter();

    public AdManager(RequestListener requestListener, ConfigBinding configBinding) {
        this.requestListener = requestListener;
        this.configBinding = configBinding;
        // Links the binding back to this manager so it can find adapters when the config arrives.
        // A binding passed to two managers keeps the last one.
        configBinding.manager = this;
    }

    public void addAdapter(AdLoadChecker adapter) {
        adapters.add(adapter);
    }

    /**
     * The adapter of the network with that id, or null.
     */
    public AdLoadChecker getAdLoadChecker(int networkId) {
        // If two adapters share an id, the first one added wins.
        for (AdLoadChecker adapter : adapters) {
            if (adapter.getId() == networkId) {
                return adapter;
            }
        }
        return null;
    }

    /**
     * Unless a cap is reached, asks the networks of the waterfall in turn until one fills the ad;
     * the filling adapter tells the ad's listener, failures reach it here.
     */
    public void display(Activity activity, LoadedAd ad) {
        // A cap error skips the waterfall and goes straight to the listener below.
        MediationAdError error = new CapChecker().checkCaps(activity, ad);
        if (error == null) {
            Request request = new Request(requestListener, ad, ad.getPlacement());
            // The ad's own adapter list, when set, replaces the manager's list.
            List<AdLoadChecker> checkers = ad.getCheckers() != null ? ad.getCheckers() : adapters;
            // Waterfall items are the outer loop and adapters the inner one. The first adapter
            // whose value matches the item's key, ignoring case, and fills ends the search.
            for (EventData item : ad.getEvents()) {
                for (AdLoadChecker adapter : checkers) {
                    if (adapter.getValue().equalsIgnoreCase(item.getKey())) {
                        // Set before load, so after a full failure the ad keeps the last adapter
                        // tried.
                        ad.adapter = adapter;
                        if (adapter.load(activity, request, item)) {
                            request.setState(Request.State.LOADED);
                            // On a fill the listener is not told here; the filling adapter reports
                            // to it.
                            return;
                        }
                        if (ad.isDebugEnabled()) {
                            Logger.debug(adapter.getName() + ": no fill for " + item.getId());
                        }
                    }
                }
            }
            request.setState(Request.State.FAILED);
            // Also reached when the ad has no events or no item matches any adapter.
            error = new MediationAdError(100, "No ad available");
        }
        // Without a listener the failure goes unreported.
        if (ad.getListener() != null) {
            ad.getListener().didFailToLoad(error);
        }
    }

    public void showAd(Activity activity, LoadedAd ad) {
        // Needs the ad's adapter; show only calls this for an ad whose adapter is set and ready.
        ad.getAdapter().show(activity, ad);
        presenter.display(activity, new Request(requestListener, ad, ad.getPlacement()));
    }
}
