/*
 * Gives the remote files text of a carrier, kept in preferences under carrier:files plus the
 * carrier id. On a miss, getFiles finds the carrier among the session's client infos and downloads
 * the text from its backend; clear drops the kept copy so the next call downloads again.
 */
package app.sdk;

import com.anchorfree.partner.api.ClientInfo;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The remote files of each carrier (JSON text): fetched from the carrier's backend once, then kept. */
public class CarrierRepository {
    public final PrefsStore prefs;
    public final SessionService sessions;

    public CarrierRepository(PrefsStore prefs, SessionService sessions) {
        this.prefs = prefs;
        this.sessions = sessions;
    }

    public String getFiles(String carrierId) {
        // An empty stored value counts as missing, so an empty download is fetched again on every
        // call.
        String files = prefs.getString("carrier:files:" + carrierId, "");
        if (files.isEmpty()) {
            // getResult does not wait, so the client infos task must already have finished; a
            // carrier id not among them leaves the empty string as the answer.
            for (ClientInfo client : sessions.getClientInfos().getResult()) {
                if (client.getCarrierId().equals(carrierId)) {
                    try {
                        files = fetch(client);
                    } catch (Exception e) {
                        // A download failure leaves nothing stored and surfaces as an unchecked
                        // exception naming the carrier.
                        throw new IllegalStateException("remote files of " + carrierId, e);
                    }
                    prefs.edit().putString("carrier:files:" + carrierId, files).apply();
                }
            }
        }
        return files;
    }

    public void clear(String carrierId) {
        prefs.edit().remove("carrier:files:" + carrierId).apply();
    }

    private static String fetch(ClientInfo client) throws Exception {
        URL url = new URL(client.getBaseUrl() + "user/remoteFiles?carrier_id=" + client.getCarrierId());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new java.io.IOException("remote files: HTTP " + connection.getResponseCode());
        }
        StringBuilder text = new StringBuilder();
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            char[] buffer = new char[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                text.append(buffer, 0, n);
            }
        }
        return text.toString();
    }
}
