package ads.sdk.core.tasks;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's work off the calling thread, one task after another.
 */
public class TaskExecutor {
    public static TaskExecutor instance;
    /**
     * One thread, so tasks run in submission order and never overlap.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized TaskExecutor getInstance() {
        if (instance == null)
            instance = new TaskExecutor();
        return instance;
    }

    /**
     * The activity is not used; the task runs on the executor's thread.
     */
    public void execute(Activity activity, Runnable task) {
        executor.execute(task);
    }
}
