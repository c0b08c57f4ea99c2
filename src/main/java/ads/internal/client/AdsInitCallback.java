/*
 * Completes an InitializationManager's startup when its future settles. Both outcomes mark the
 * manager finished and record a status entry with the elapsed milliseconds. Success then queues
 * adapter status work with the returned settings, while failure fails the manager's result future.
 */
package ads.internal.client;

import ads.sdk.runtime.SdkServices;

import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

public final class AdsInitCallback implements FutureCallback {
    public final InitializationManager owner;

    public AdsInitCallback(InitializationManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(@Nullable Object result) {
        // The future must yield a String, or this cast throws ClassCastException.
        String settings = (String) result;
        synchronized (this) {
            InitializationManager.setFinished(owner, true);
            // Elapsed time runs from the manager's recorded start: a start of 1000 and a current
            // time of 1250 give 250, narrowed to int for the status entry.
            long elapsed = SdkServices.getClock().currentTimeMillis() - InitializationManager.getStartTime(owner);
            InitializationManager.recordStatus(owner, "com.google.android.gms.ads.MobileAds", true, "", (int) elapsed);
            InitializationManager.getExecutor(owner).execute(new AdapterStatusTask(this, settings));
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        synchronized (this) {
            InitializationManager.setFinished(owner, true);
            long elapsed = SdkServices.getClock().currentTimeMillis() - InitializationManager.getStartTime(owner);
            InitializationManager.recordStatus(owner, "com.google.android.gms.ads.MobileAds", false, "Internal Error.", (int) elapsed);
            // A new plain Exception is set, so the result future carries no detail of the received
            // throwable.
            InitializationManager.getResultFuture(owner).setException(new Exception());
        }
    }
}
