package ads.internal.client;

import android.media.AudioManager;

/** Reads the device volume as the fraction of the music stream's maximum. */
public final class VolumeListener {
    public float getVolume(AudioManager audioManager) {
        // The float cast avoids integer division: level 7 of maximum 15 gives about 0.47 rather
        // than 0.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
}
