/*
 * Implements Storage with one private SharedPreferences file per root, named by the root. All
 * values are strings, and put saves either synchronously or in the background.
 */
package com.ads.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Storage in shared preferences, one preferences file per root.
 */
public class SharedStorage implements Storage {
    public Context context;

    public SharedStorage(Context context) {
        this.context = context;
    }

    public SharedPreferences prefs(String root) {
        return context.getSharedPreferences(root, Context.MODE_PRIVATE);
    }

    @Override
    public void put(String root, String key, String value, boolean sync) {
        // Each put edits only one key and leaves the file's other keys alone.
        SharedPreferences.Editor editor = prefs(root).edit().putString(key, value);
        if (sync) {
            // commit writes to disk before returning, while apply updates memory at once and
            // writes later.
            editor.commit();
        } else {
            editor.apply();
        }
    }

    @Override
    public boolean contains(String root, String key) {
        return prefs(root).contains(key);
    }

    @Override
    public String get(String root, String key) {
        // A missing key returns null.
        return prefs(root).getString(key, null);
    }
}
