package app.sdk;

import com.anchorfree.sdk.UnifiedSDKConfig;

import java.util.concurrent.Executor;

import bolts.Task;

/** The executor the SDK's callbacks run on, by the configured mode. */
public final class CallbackExecutors {
    private CallbackExecutors() {
    }

    public static Executor forMode(UnifiedSDKConfig.CallbackMode mode) {
        // Any mode but UI, null included, runs callbacks on the background executor.
        return mode == UnifiedSDKConfig.CallbackMode.UI ? Task.UI_THREAD_EXECUTOR : Task.BACKGROUND_EXECUTOR;
    }
}
