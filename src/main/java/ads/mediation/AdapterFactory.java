/*
 * Builds network adapters from class names at runtime and registers those it can create.
 * createAdapter puts the network name into adapterClassTemplate, creates that class through its
 * public no-argument constructor, and binds the network to it. loadAllAdapters does this for every
 * entry in AdNetworks.networks and adds each non-null adapter to
 * AdManagerProvider.getDefaultInstance().
 */
package ads.mediation;

import ads.core.status.AdLoadChecker;

import java.util.Locale;

public class AdapterFactory {

    // Ad Adapter Class Templates
    public static String adapterClassTemplate = "com.tapdaq.adapters.TM%sAdapter";

    public static AdLoadChecker createAdapter(AdNetwork network) {
        String className = String.format(Locale.ENGLISH, adapterClassTemplate, network.getName());
        try {
            Object instance = Class.forName(className).getConstructor().newInstance();

            // A class that loads but does not implement AdLoadChecker gives null, the same result
            // as a missing class.
            if (instance != null && instance instanceof AdLoadChecker) {
                AdLoadChecker adapter = (AdLoadChecker) instance;
                adapter.setNetwork(network);
                return adapter;
            }

        } catch (Exception e) {
            // Missing or unusable adapters are skipped
        }
        return null;
    }

    public static void loadAllAdapters() {

        for (AdNetwork network : AdNetworks.networks) {
            AdLoadChecker adapter = createAdapter(network);
            if (adapter != null) {
                // AdManagerProvider.getInstance must run first so every adapter reaches the one
                // stored manager; otherwise getDefaultInstance returns a new manager per call.
                AdManagerProvider.getDefaultInstance().addAdapter(adapter);
            }
        }
    }

}
