/*
 * Runs network probes on a fixed-rate schedule. start cancels any earlier schedule and begins a
 * new one. Each run asks the VPN service for state and credentials and returns early unless
 * connected. Otherwise it runs the probe runner and uploads the report to the analytics region of
 * the remote config carried in the credentials. start and stop synchronize on the one schedule
 * field, while probe runs on the scheduler's thread.
 */
package app.sdk;

import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;
import com.google.gson.JsonObject;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.core.service.VpnServiceApi;
import app.core.vpn.logging.Logger;

/** Schedules the probes of a connection. */
public class NetworkProber {
    public static final Logger LOG = Logger.create("NetworkProber");
    public final ProbeInterval interval;
    public final VpnServiceApi service;
    public final CoreService core;
    public final ProbeRunner runner;
    public final ProbeInfoProvider provider;
    public final ReportUploader uploader;
    public final ScheduledExecutorService scheduler;
    /**
     * The current schedule; null until the first start.
     */
    private ScheduledFuture<?> schedule;

    public NetworkProber(ProbeInterval interval, VpnServiceApi service, CoreService core, ProbeRunner runner,
                         ProbeInfoProvider provider, ReportUploader uploader, ScheduledExecutorService scheduler) {
        this.interval = interval;
        this.service = service;
        this.core = core;
        this.runner = runner;
        this.provider = provider;
        this.uploader = uploader;
        this.scheduler = scheduler;
    }

    /** Probes after the first delay, then at each period, on the scheduler. */
    public synchronized void start() {
        // Cancelling first keeps a single schedule; without it, calling start twice would leave
        // two overlapping probe loops.
        stop();
        // Example: initialDelay 30 and period 300 probe 30 s after start, then every 300 s; a run
        // longer than the period delays the next one instead of overlapping it.
        schedule = scheduler.scheduleAtFixedRate(this::probe, interval.initialDelay, interval.period, TimeUnit.SECONDS);
    }

    public synchronized void stop() {
        if (schedule != null) {
            // cancel(false) lets a probe already running finish; the field stays set, so a later
            // stop cancels the same future again harmlessly.
            schedule.cancel(false);
        }
    }

    /** While the VPN is connected, runs the probes and uploads their report to the analytics of the connection's remote config. */
    public void probe() {
        try {
            Tasks.TaskCompletionSource<VPNState> state = new Tasks.TaskCompletionSource<>();
            service.getVpnState(state);
            Tasks.TaskCompletionSource<Credentials> credentials = new Tasks.TaskCompletionSource<>();
            service.getCredentials(credentials);
            // A run is skipped unless the VPN is connected and credentials exist.
            if (state.getTask().getResult() != VPNState.CONNECTED || credentials.getTask().getResult() == null) {
                return;
            }
            // A missing entry gives null from getSerializable, and the upload is then skipped.
            RemoteConfig remote = (RemoteConfig) credentials.getTask().getResult().l.getSerializable("extra:remote:config");
            JsonObject report = runner.run();
            if (report != null && remote != null && remote.getApplication() != null) {
                uploader.upload(remote.getApplication().getAnalytics(), report);
            }
        } catch (Exception e) {
            LOG.error(e);
        }
    }
}
