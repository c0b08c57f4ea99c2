package app.sdk;

import java.util.List;

/** The trusted-network rules of a carrier. */
public interface CnlConfigSource {
    /**
     * Gives the rules kept for the given carrier id.
     */
    List<CnlConfig> getConfigs(String carrierId);
}
