/*
 * Reads the CNL rules saved for one carrier from the preference store, where they are kept as a
 * single JSON array string, and turns them into CnlConfig objects with Gson.
 */
package app.sdk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * local persistent CNL config source
 */
public class CnlConfigLocalSource implements CnlConfigSource {

    public final Gson gson;
    public final PrefsStore prefs;

    public CnlConfigLocalSource(Gson gson, PrefsStore prefs) {
        this.gson = gson;
        this.prefs = prefs;
    }

    @Override
    public List<CnlConfig> getConfigs(String carrierId) {
        // The key is the fixed prefix joined to carrierId with no separator, and a missing entry
        // yields the empty default.
        String json = prefs.getString("data:cnl:config:local" + carrierId, "");
        List<CnlConfig> configList = gson.fromJson(json, new TypeToken<List<CnlConfig>>() {
        }.getType());
        // Gson returns null for empty input, so a carrier with nothing saved gets an empty list
        // rather than null.
        return configList == null ? new ArrayList<>() : configList;
    }
}
