/*
 * Stores and reads one access token per carrier in the SDK core's preferences. The key joins this
 * storage's name and the carrier id, so storages with different names keep separate tokens.
 */
package app.sdk;

/** Keeps a carrier's access token in the SDK's preferences. */
public class ClientStorage {
    public final CoreService service;
    public final String name;
    public final VpnController controller;

    public ClientStorage(CoreService service, String name, VpnController controller) {
        this.service = service;
        this.name = name;
        this.controller = controller;
    }

    public String getToken(String carrierId) {
        return service.prefs.getString(name + ":token:" + carrierId, "");
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * getToken right after already sees the new token.
     */
    public void setToken(String carrierId, String token) {
        service.prefs.edit().putString(name + ":token:" + carrierId, token).apply();
    }
}
