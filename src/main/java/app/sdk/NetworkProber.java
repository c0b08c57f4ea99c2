package app.sdk;

import java.util.concurrent.ScheduledExecutorService;

import app.core.service.VpnServiceApi;

/** Schedules the probes of a connection. */
public class NetworkProber {
    public final ProbeInterval interval;
    public final VpnServiceApi service;
    public final CoreService core;
    public final ProbeRunner runner;
    public final ProbeInfoProvider provider;
    public final ReportUploader uploader;
    public final ScheduledExecutorService scheduler;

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
}
