/*
 * Tapdaq init listener whose two callbacks only defer to TapdaqInitListener's implementations.
 */
package app.ads;

import com.tapdaq.sdk.TMAdError;
import com.tapdaq.sdk.TapdaqInitListener;

public class TMAdEmptyListener extends TapdaqInitListener {
    @Override
    public void didFailToInitialise(TMAdError adError) {
        super.didFailToInitialise(adError);
    }

    @Override
    public void didInitialise() {
        super.didInitialise();
    }
}
