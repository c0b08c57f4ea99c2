package ads.internal.client;

/** Scans the ad views of the running sessions while started. */
public final class ViewTreeScanner {
    private static final ViewTreeScanner instance = new ViewTreeScanner();
    private boolean running;

    public static ViewTreeScanner getInstance() {
        return instance;
    }

    public void start() {
        // start and stop only set the flag, so repeated calls change nothing further.
        running = true;
    }

    public void stop() {
        running = false;
    }
}
