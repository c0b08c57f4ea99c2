package vendor.ads.core.listener;

import com.tapdaq.sdk.TMAdListener;

/**
 * Ad listener of the debugger: the Tapdaq ad listener, and clicks.
 */
public abstract class DebugCallback extends TMAdListener {

    /**
     * Does nothing unless a subclass overrides it to react to clicks.
     */
    public void didClick() {
    }
}
