/*
 * Reports changes of the device volume to a VolumeController. register reads the current volume as
 * a baseline, then watches a settings URI; every change there triggers onChange, which reads the
 * volume again and passes it on only when it differs from the last value.
 */
package ads.internal.client;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

/** Watches the system settings and hands a changed device volume to the controller. */
public final class VolumeObserver extends ContentObserver {
    private final Context context;
    private final VolumeListener listener;
    private final VolumeController controller;
    private final AudioManager audioManager;
    private final Uri uri;
    private float lastVolume;

    public VolumeObserver(Handler handler, Context context, VolumeListener listener, VolumeController controller, Uri uri) {
        super(handler);
        this.context = context;
        this.listener = listener;
        this.controller = controller;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // With no URI given, it watches all of Settings.System.
        this.uri = uri != null ? uri : Settings.System.CONTENT_URI;
    }

    public void register() {
        // The baseline is read before registering, so the first change is compared with the volume
        // at registration, not with 0.
        lastVolume = listener.getVolume(audioManager);
        // Passing true also reports changes under descendant URIs, which is how a change to any
        // single system setting arrives.
        context.getContentResolver().registerContentObserver(uri, true, this);
    }

    public void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        float volume = listener.getVolume(audioManager);
        // Other settings changes fire too, so unequal volumes are required: with a baseline of
        // 0.5, a brightness change leaves 0.5 and is ignored, while moving to 10 of 15 gives about
        // 0.667 and reaches the controller.
        if (volume != lastVolume) {
            lastVolume = volume;
            controller.setVolume(volume);
        }
    }
}
