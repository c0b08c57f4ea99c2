package app.sdk;

/** The remote files stored per carrier (JSON text). */
public class CarrierRepository {
    public final PrefsStore prefs;

    public CarrierRepository(PrefsStore prefs) {
        this.prefs = prefs;
    }

    public String getFiles(String carrierId) {
        return prefs.getString("carrier:files:" + carrierId, "");
    }

    public void clear(String carrierId) {
        prefs.edit().remove("carrier:files:" + carrierId).apply();
    }
}
