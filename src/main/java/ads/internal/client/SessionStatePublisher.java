package ads.internal.client;

/** Publishes a session's state (here the device volume) to its measurement. */
public final class SessionStatePublisher {
    /**
     * The last volume published; 0 until the first call.
     */
    float volume;

    public void publishVolume(float volume) {
        this.volume = volume;
    }
}
