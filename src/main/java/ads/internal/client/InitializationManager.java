/*
 * Tracks one SDK initialisation. initialize stamps the start time and registers an AdsInitCallback
 * on the settings future, run on the given executor; the caller gets back resultFuture. Callback
 * and task classes in the package reach the state through the static accessors, which take the
 * owning manager: they record adapter statuses, set the finished flag and, as AdapterStatusTask
 * does, complete resultFuture with true.
 */
package ads.internal.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import ads.sdk.runtime.SdkServices;

/** Runs the SDK's initialisation: records each adapter's status and completes once it is done. */
public final class InitializationManager {
    /**
     * A concurrent map, since statuses are written from executor threads; a second record under
     * the same adapter name replaces the first.
     */
    final Map<String, AdapterState> statuses = new ConcurrentHashMap<>();
    /**
     * Created once per manager, so every call to initialize returns the same future, and it
     * completes only once.
     */
    private final SettableFuture<Boolean> resultFuture = SettableFuture.create();
    private final Executor executor;
    private boolean finished;
    private long startTime;

    public InitializationManager(Executor executor) {
        this.executor = executor;
    }

    /** Starts once the SDK's settings string is in; the answer completes when initialisation has ended. */
    public ListenableFuture<Boolean> initialize(ListenableFuture<String> settings) {
        // The start time lets the callbacks work out latencies from the same clock.
        startTime = SdkServices.getClock().currentTimeMillis();
        Futures.addCallback(settings, new AdsInitCallback(this), executor);
        return resultFuture;
    }

    static void setFinished(InitializationManager owner, boolean finished) {
        owner.finished = finished;
    }

    static long getStartTime(InitializationManager owner) {
        return owner.startTime;
    }

    static void recordStatus(InitializationManager owner, String adapter, boolean ready, String description, int latency) {
        owner.statuses.put(adapter, new AdapterState(ready, description, latency));
    }

    static Executor getExecutor(InitializationManager owner) {
        return owner.executor;
    }

    static SettableFuture<Boolean> getResultFuture(InitializationManager owner) {
        return owner.resultFuture;
    }

    /**
     * An immutable snapshot of one adapter: whether it is ready, its description and its latency
     * as passed to recordStatus.
     */
    static final class AdapterState {
        final boolean ready;
        final String description;
        final int latency;

        AdapterState(boolean ready, String description, int latency) {
            this.ready = ready;
            this.description = description;
            this.latency = latency;
        }
    }
}
