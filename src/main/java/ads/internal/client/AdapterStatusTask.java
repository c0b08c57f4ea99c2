package ads.internal.client;

/**
 * Starts the mediation adapters the settings name once the SDK itself is ready. The stand-in SDK carries no
 * mediation adapters, so initialisation ends here.
 */
public final class AdapterStatusTask implements Runnable {
    private final AdsInitCallback callback;

    /**
     * The settings string is not kept.
     */
    public AdapterStatusTask(AdsInitCallback callback, String settings) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Completes the owner's initialisation future with true, so initialisation always ends as
        // a success.
        InitializationManager.getResultFuture(callback.owner).set(true);
    }
}
