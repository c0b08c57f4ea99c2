package app.report.config;

import java.util.HashMap;

/**
 * Network extra mediation parameters
 */
public class NetworkExtras extends HashMap<Object, Object> {
    // no specific data or access methods
}
