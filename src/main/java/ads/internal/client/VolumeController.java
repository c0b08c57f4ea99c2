package ads.internal.client;

import android.content.Context;
import android.os.Handler;

public final class VolumeController {
    public final VolumeScheduler scheduler;
    public final VolumeClock clock;
    public float volume = 0.0f;
    public SessionRegistry sensorSession;
    public VolumeObserver screenObserver;
    public static VolumeController instance;

    public static VolumeController getInstance() {
        if (instance == null) {
            VolumeClock newClock = new VolumeClock();
            VolumeScheduler newScheduler = new VolumeScheduler();
            instance = new VolumeController(newScheduler, newClock);
        }
        return instance;
    }

    public VolumeController(VolumeScheduler newScheduler, VolumeClock newClock) {
        scheduler = newScheduler;
        clock = newClock;
    }

    public final void initialize(Context context) {
        VolumeListener listener = new VolumeListener();
        Handler handler = new Handler();
        screenObserver = new VolumeObserver(handler, context, listener, this, null);
    }

    public final void start() {
        SessionStateWatcher timer = SessionStateWatcher.getInstance();
        timer.setListener(this);
        SessionStateWatcher.getInstance().start();
        if (SessionStateWatcher.getInstance().isRunning()) {
            ViewTreeScanner.getInstance().start();
        }
        screenObserver.register();
    }

    public final void stop() {
        ViewTreeScanner.getInstance().stop();
        SessionStateWatcher.getInstance().stop();
        screenObserver.unregister();
    }

    public final void setVolume(float vol) {
        volume = vol;
        if (sensorSession == null) {
            sensorSession = SessionRegistry.getInstance();
        }

        for (MeasurementSession ad : sensorSession.getSessions()) {
            ad.getStatePublisher().publishVolume(volume);
        }
    }

    public final float getVolume() {
        return volume;
    }
}
