package ads.sdk.core.common;

import android.content.Context;

import ads.mediation.Request;

/**
 * Marks a request's ad as shown: its origin records the impression, its listener hears of it.
 */
public class AdPresenter {

    /**
     * The request's own listener hears first, then the ad's; either may be absent and is then
     * skipped.
     */
    public void display(Context context, Request request) {
        if (request.listener != null) {
            request.listener.onDisplayed(request);
        }
        if (request.getAd().getListener() != null) {
            request.getAd().getListener().didDisplay();
        }
    }
}
