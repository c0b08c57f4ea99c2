package ads.sdk.core.loader;

import ads.core.status.AdLoadChecker;
import ads.sdk.core.model.AdTypeNames;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gathers, for each adapter, the ad types it can serve of those asked for (the report's items).
 */
public class WaterfallLoader {

    /**
     * Every adapter gets an entry, an empty list when it can't serve adType; the callback runs
     * once, on the calling thread.
     */
    public void load(List<AdLoadChecker> adapters, int adType, FetchCallback callback) {
        Map<AdLoadChecker, List<?>> result = new HashMap<>();
        for (AdLoadChecker adapter : adapters) {
            List<String> items = new ArrayList<>();
            // Support is checked with a null first argument.
            if (adapter.isSupported(null, adType)) {
                items.add(AdTypeNames.nameOf(adType));
            }
            result.put(adapter, items);
        }
        callback.onFetched(result);
    }
}
