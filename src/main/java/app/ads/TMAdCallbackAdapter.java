/*
 * Overrides four Tapdaq ad listener callbacks. Each one passes straight to the superclass, so the
 * behaviour is TMAdListener's own.
 */
package app.ads;

import com.tapdaq.sdk.TMAdError;
import com.tapdaq.sdk.TMAdListener;

public class TMAdCallbackAdapter extends TMAdListener {

    @Override
    public void didFailToLoad(TMAdError adError) {
        super.didFailToLoad(adError);
    }

    @Override
    public void didLoad() {
        super.didLoad();
    }

    @Override
    public void didFailToDisplay(TMAdError adError) {
        super.didFailToDisplay(adError);
    }

    @Override
    public void didFailToRefresh(TMAdError adError) {
        super.didFailToRefresh(adError);
    }
}
