package ads.sdk.core.loader;

import ads.core.status.AdLoadChecker;

import java.util.List;
import java.util.Map;

/**
 * Receives what each adapter gave for the waterfall report.
 */
public abstract class FetchCallback {

    /**
     * Each adapter maps to its items; an adapter that serves nothing maps to an empty list.
     */
    public abstract void onFetched(Map<AdLoadChecker, List<?>> result);
}
