/*
 * Fixed table of twelve networks with ids 0 to 11, plus static lookups between key, name and id.
 * Each lookup scans the list in order, stops at the first match, and has its own fallback when
 * nothing matches.
 */
package ads.mediation;

import java.util.Arrays;
import java.util.List;

public class AdNetworks {

    /**
     * Arrays.asList gives a fixed-size list: set replaces an entry, but add or remove throws
     * UnsupportedOperationException.
     */
    public final static List<AdNetwork> networks = Arrays.asList(
            new AdNetwork(0, "AdColony", "adcolony"),
            new AdNetwork(1, "AdMob", "admob"),
            new AdNetwork(2, "AppLovin", "applovin"),
            new AdNetwork(3, "Chartboost", "chartboost"),
            new AdNetwork(4, "Facebook", "facebook"),
            new AdNetwork(5, "InMobi", "inmobi"),
            new AdNetwork(6, "IronSource", "ironsource"),
            new AdNetwork(7, "Maio", "maio"),
            new AdNetwork(8, "Pangle", "tiktok"),
            new AdNetwork(9, "Tapjoy", "tapjoy"),
            new AdNetwork(10, "UnityAds", "unityads"),
            new AdNetwork(11, "Vungle", "vungle"));

    public static String keyToName(String key) {
        // Starts as the input, so an unknown key comes back unchanged; for example, "foo" returns
        // "foo". Matching ignores case.
        String name = key;

        for (AdNetwork adNetwork : networks) {
            if (adNetwork.getKey().equalsIgnoreCase(key)) {
                name = adNetwork.getName();
                break;
            }
        }

        return name;
    }

    public static AdNetwork getNetworkById(int id) {
        for (AdNetwork adNetwork : networks) {
            if (adNetwork.getNetworkId() == id) {
                return adNetwork;
            }
        }
        // With no match, returns a new placeholder with id -1 instead of null, so callers can use
        // its getters without a null check.
        return new AdNetwork(-1, "Unknown", "unknown");
    }

    public static int getNetworkIdByName(String name) {
        for (AdNetwork adNetwork : networks) {
            if (adNetwork.getName().equalsIgnoreCase(name)) {
                return adNetwork.getNetworkId();
            }
        }
        // Returns -1 when no name matches, ignoring case.
        return -1;
    }

    public static String getNameById(int id) {
        for (AdNetwork adNetwork : networks) {
            if (adNetwork.getNetworkId() == id) {
                return adNetwork.getName();
            }
        }
        // Returns an empty string when no id matches.
        return "";
    }

    public static int getCount() {
        // Returns 12 for this table.
        return networks.size();
    }

}
