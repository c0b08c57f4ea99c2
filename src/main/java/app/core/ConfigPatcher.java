/*
 * Parses a JSON config once, edits it in place through lists of patches, and gives it back as
 * text. Each patch walks its path from the root, creating any missing objects on the way, then
 * adds, replaces or removes the last key.
 */
package app.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies patches to a JSON transport config: each patch is {"op": "add" | "replace" | "remove",
 * "path": "/key/key", "value": ...} (JSON Patch's object operations).
 */
public class ConfigPatcher {
    private final JSONObject config;

    public ConfigPatcher(String config) throws JSONException {
        this.config = new JSONObject(config);
    }

    public void applyPatches(JSONArray patches) throws JSONException {
        for (int i = 0; i < patches.length(); i++) {
            JSONObject patch = patches.getJSONObject(i);
            // The leading '/' is dropped before splitting, so "/net/port" gives the keys "net" and
            // "port".
            String[] keys = patch.getString("path").substring(1).split("/");
            JSONObject parent = config;
            for (int k = 0; k < keys.length - 1; k++) {
                // A key that is absent, or that holds something other than an object, gets a new
                // empty object, so a patch can overwrite a plain value on its path.
                JSONObject child = parent.optJSONObject(keys[k]);
                if (child == null) {
                    child = new JSONObject();
                    parent.put(keys[k], child);
                }
                parent = child;
            }
            String key = keys[keys.length - 1];
            String op = patch.getString("op");
            if (op.equals("remove")) {
                parent.remove(key);
            } else if (op.equals("add") || op.equals("replace")) {
                parent.put(key, patch.get("value"));
            } else {
                // Patches before the failing one stay applied, because the config is edited in
                // place.
                throw new JSONException("Unknown patch op " + op);
            }
        }
    }

    public String getConfig() {
        return config.toString();
    }
}
