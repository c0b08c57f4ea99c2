/*
 * Plain data holder for one CNL rule, filled by Gson from JSON keys "type", "ssid", "bssid",
 * "action" and "authorized". The getters return the fields as they are, and isWildcard reports
 * whether the rule names no specific network.
 */
package app.sdk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * holds parameters for one CNL rule
 */
public class CnlConfig {

    @SerializedName("type")
    public String type;
    @SerializedName("ssid")
    public List<String> ssids;
    @SerializedName("bssid")
    public List<String> bssids;
    @SerializedName("action")
    public String action;
    @SerializedName("authorized")
    public String authorized;

    public String getAction() {
        return action;
    }

    public String getAuthorized() {
        return authorized;
    }

    public List<String> getBssids() {
        return bssids;
    }

    public List<String> getSsids() {
        return ssids;
    }

    public String getType() {
        return type;
    }

    /**
     * True only when both lists are empty or hold a single empty string. For example, ssid [""]
     * with bssid [] is a wildcard, while ssid ["home"] is not. Both lists must be non-null, since
     * isEmpty is called on each.
     */
    public boolean isWildcard() {
        return (ssids.isEmpty() || (ssids.size() == 1 && "".equals(ssids.get(0))))
                && (bssids.isEmpty() || (bssids.size() == 1 && "".equals(bssids.get(0))));
    }

    @Override
    public String toString() {
        return "CNLConfig{" +
                "type='" + type + '\'' +
                ", ssid=" + ssids +
                ", bssid=" + bssids +
                ", action='" + action + '\'' +
                ", authorized='" + authorized + '\'' +
                '}';
    }
}
