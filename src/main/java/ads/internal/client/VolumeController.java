/*
 * A lazily created singleton that keeps the last volume and pushes each change to every registered
 * measurement session. initialize must run before start or stop, because both use the observer it
 * creates. start connects the session watcher to this controller and starts the view scanner only
 * when the watcher reports that it is running.
 */
package ads.internal.client;

import android.content.Context;
import android.os.Handler;

public final class VolumeController {
    public final VolumeScheduler scheduler;
    public final VolumeClock clock;
    public float volume = 0.0f;
    public SessionRegistry sessionRegistry;
    public VolumeObserver volumeObserver;
    public static VolumeController instance;

    public static VolumeController getInstance() {
        if (instance == null) {
            instance = new VolumeController(new VolumeScheduler(), new VolumeClock());
        }
        return instance;
    }

    public VolumeController(VolumeScheduler scheduler, VolumeClock clock) {
        this.scheduler = scheduler;
        this.clock = clock;
    }

    public final void initialize(Context context) {
        VolumeListener listener = new VolumeListener();
        // A Handler built with no looper binds to the calling thread's looper, so initialize must
        // run on a thread that has one.
        Handler handler = new Handler();
        volumeObserver = new VolumeObserver(handler, context, listener, this, null);
    }

    public final void start() {
        SessionStateWatcher.getInstance().setListener(this);
        SessionStateWatcher.getInstance().start();
        // The scanner starts only if the watcher is running after its own start call.
        if (SessionStateWatcher.getInstance().isRunning()) {
            ViewTreeScanner.getInstance().start();
        }
        volumeObserver.register();
    }

    public final void stop() {
        // Shutdown stops the scanner, then the watcher, then unregisters the observer.
        ViewTreeScanner.getInstance().stop();
        SessionStateWatcher.getInstance().stop();
        volumeObserver.unregister();
    }

    public final void setVolume(float vol) {
        volume = vol;
        // The registry is fetched on the first setVolume and reused afterwards.
        if (sessionRegistry == null) {
            sessionRegistry = SessionRegistry.getInstance();
        }

        // With two sessions, setVolume(0.5f) publishes 0.5 to each session's state publisher; with
        // no sessions, only the stored volume changes.
        for (MeasurementSession session : sessionRegistry.getSessions()) {
            session.getStatePublisher().publishVolume(volume);
        }
    }

    public final float getVolume() {
        return volume;
    }
}
