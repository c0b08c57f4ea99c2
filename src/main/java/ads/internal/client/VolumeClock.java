package ads.internal.client;

/** The volume controller's clock. */
public final class VolumeClock {
}
