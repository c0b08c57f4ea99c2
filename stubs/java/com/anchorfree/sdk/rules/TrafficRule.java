/* Stand-in for the VPN SDK's com.anchorfree.sdk.rules.TrafficRule (not served by any registry): a routing rule
 * for a list of domains (bypass: outside the tunnel), written from the project's callers. */
package com.anchorfree.sdk.rules;

import android.content.Context;

import com.google.gson.TypeAdapterFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrafficRule {
    /** Gson factory for rules: they hold only plain fields, so Gson's own reflection serves. */
    public static final TypeAdapterFactory h = new TypeAdapterFactory() {
        @Override
        public <T> com.google.gson.TypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> type) {
            return null;
        }
    };

    private final String type;
    private final List<String> domains;

    TrafficRule(String type, List<String> domains) {
        this.type = type;
        this.domains = domains;
    }

    public String getType() {
        return type;
    }

    /** Domain rules are grouped by type into one entry each. */
    public boolean isGrouped() {
        return true;
    }

    public List<String> getDomains(Context context) {
        return domains;
    }

    public Map<String, Object> getParams() {
        return new HashMap<>();
    }

    /** The domains one a line in a file of dir. */
    public File getDomainsFile(Context context, File dir) throws IOException {
        File file = File.createTempFile(type, ".dns", dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(String.join("\n", domains).getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    public static class Builder {
        private final String type;

        private Builder(String type) {
            this.type = type;
        }

        public static Builder bypass() {
            return new Builder("bypass");
        }

        public TrafficRule fromDomains(List<String> domains) {
            return new TrafficRule(type, new ArrayList<>(domains));
        }
    }
}
