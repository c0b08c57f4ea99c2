/*
 * Thin wrapper over the private SharedPreferences file vpn_sdk_prefs. Reads pass the caller's
 * default through for missing keys, and writes go through the returned editor.
 */
package app.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences file.
 */
public class PrefsStore {
    public final SharedPreferences prefs;

    public PrefsStore(Context context) {
        this.prefs = context.getSharedPreferences("vpn_sdk_prefs", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    /**
     * Each call returns a fresh editor; its changes take effect only after apply or commit.
     */
    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }
}
