/*
 * Immutable description of one ad network: numeric id, display name and lookup key.
 */
package ads.mediation;

public final class AdNetwork {

    public final int networkId;
    public final String name;
    public final String key;

    // Constructor
    public AdNetwork(int networkId, String name, String key) {
        this.networkId = networkId;
        this.name = name;
        this.key = key;
    }

    public int getNetworkId() {
        return networkId;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

}
