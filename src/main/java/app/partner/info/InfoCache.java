package app.partner.info;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Values the partner backend gave, kept for the session. */
public class InfoCache {
    /**
     * A ConcurrentHashMap takes no null keys or values.
     */
    public final Map<String, String> values = new ConcurrentHashMap<>();
}
