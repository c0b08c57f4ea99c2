package app.ads;

import com.tapdaq.sdk.TMAdError;
import com.tapdaq.sdk.TapdaqInitListener;

public class TMAdEmptyListener extends TapdaqInitListener {
    @Override
    public void didFailToInitialise(TMAdError adError2) {
        super.didFailToInitialise(adError2);
    }

    @Override
    public void didInitialise() {
        super.didInitialise();
    }
}
