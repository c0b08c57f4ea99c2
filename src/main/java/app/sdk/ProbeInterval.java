package app.sdk;

/** How often probes run: the first delay and the period, in seconds. */
public class ProbeInterval {
    /**
     * Both values are in seconds; neither is checked for zero or a negative value.
     */
    public final long initialDelay;
    public final long period;

    public ProbeInterval(long initialDelay, long period) {
        this.initialDelay = initialDelay;
        this.period = period;
    }
}
