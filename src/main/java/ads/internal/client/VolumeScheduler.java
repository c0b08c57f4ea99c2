package ads.internal.client;

/** Schedules the volume controller's work. */
public final class VolumeScheduler {
}
