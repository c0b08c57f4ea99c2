/*
 * Logs Tapdaq load and refresh failures under one tag. Every other listener event keeps
 * TMAdListener's behaviour.
 */
package app.ads;

import com.tapdaq.sdk.TMAdError;
import com.tapdaq.sdk.TMAdListener;
import android.util.Log;

public class TMAdErrorLogger extends TMAdListener {

    private static final String TAG = "TMAdError";

    @Override
    public void didFailToLoad(TMAdError adError) {
        Log.e(TAG, adError.getErrorMessage());
    }

    @Override
    public void didFailToRefresh(TMAdError adError) {
        Log.e(TAG, adError.getErrorMessage());
    }
}
