/*
 * Bundles a name, an event bus, a task executor and a config store built from Gson and
 * preferences. Beside these sits one single-thread executor for the whole process, created when
 * the class loads.
 */
package app.sdk;

import com.google.gson.Gson;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ClientHolder {
    public static final ExecutorService executor;
    public final CnlConfigLocalSource store;
    public final String name;
    public final BroadcastBus eventBus;
    public final Executor taskExecutor;

    static {
        // The static executor runs its tasks one at a time in submission order, and every holder
        // shares it.
        executor = Executors.newSingleThreadExecutor();
    }

    public ClientHolder(Gson gson, PrefsStore prefs, String name, BroadcastBus eventBus, Executor executor) {
        this.name = name;
        this.eventBus = eventBus;
        this.taskExecutor = executor;
        // The local config store is built from the given Gson and preferences on each
        // construction.
        this.store = new CnlConfigLocalSource(gson, prefs);
    }
}
