/*
 * Central object of the SDK. Its constructor takes dependencies from DepsLocator, wires the
 * credentials source, the connection, status and state callbacks and an event reporter, then picks
 * a VPN service. The listener lists are copy-on-write, so callbacks can iterate them while other
 * threads add listeners. Static helpers reach the object through getInstance(), which depends on
 * SdkHolder.instance being set. buildStatusFlow assembles status records by chaining three
 * controller queries, each continuing on the static single-thread executor and filling one part of
 * an EventRecord builder.
 */
package app.sdk;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.NotificationUpdateEvent;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;

import app.core.sdk.callbacks.ConnectionCallbacks;
import app.core.sdk.callbacks.StateCallbacks;
import app.core.sdk.callbacks.StatusCallbacks;
import app.sdk.deps.DepsLocator;
import app.core.sdk.locator.ServiceRegistry;
import bolts.Task;
import app.core.util.checks.Checks;
import app.core.vpn.DefaultVpnService;
import app.core.vpn.ClassValidatorFactory;
import app.core.vpn.VpnService;
import app.core.vpn.credentials.CredentialsProvider;
import app.vpn.credentials.SwitchableCredentialsSource;
import app.core.vpn.listeners.ConnectionListener;
import app.core.vpn.listeners.StateListener;
import app.core.vpn.listeners.StatusListener;
import app.core.vpn.logging.Logger;
import app.core.vpn.settings.ClientSettings;
import app.core.vpn.tracking.reporting.Registry;
import app.core.vpn.transport.TransportCheck;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class UnifiedSdk {
    public static final Logger log;
    /**
     * Single-thread executor for the add* continuations, so builder updates never run at the same
     * time.
     */
    public static final Executor executor;
    /**
     * Listener callbacks are routed through a wrapper around Bolts' UI thread executor, that is,
     * the main thread.
     */
    public static final ExecutorWrapper callbackExecutor;
    public final Context context;
    public final List<ConnectionListener> connectionListeners;
    public final BroadcastBus eventBus;
    public final SwitchableCredentialsSource credentialsSource;

    public final SessionService sessionService;
    public final List<StateListener> stateListeners;
    public final List<StatusListener> statusListeners;
    public final VpnController controller;
    public final VpnService vpnService;

    static {
        log = Logger.create("UnifiedSDK");
        executor = Executors.newSingleThreadExecutor();
        callbackExecutor = new ExecutorWrapper(Task.UI_THREAD_EXECUTOR);
    }

    public UnifiedSdk(Context context) {
        this.connectionListeners = new CopyOnWriteArrayList();
        this.statusListeners = new CopyOnWriteArrayList();
        this.stateListeners = new CopyOnWriteArrayList();
        this.context = context;
        PrefsStore sdkPrefs = DepsLocator.instance().provide(PrefsStore.class);
        this.sessionService = DepsLocator.instance().provide(SessionService.class);
        this.controller = DepsLocator.instance().provide(VpnController.class);
        // eventBus and sessionService are assigned before createRemoteFileListener runs, because
        // that method reads both fields.
        this.eventBus = DepsLocator.instance().provide(BroadcastBus.class);
        Gson gson = DepsLocator.instance().provide(Gson.class);
        BundleParser bundleParser = DepsLocator.instance().provide(BundleParser.class);
        ClassValidatorFactory validatorFactory = DepsLocator.instance().provide(ClassValidatorFactory.class);
        CredentialsProvider credentialsProvider = DepsLocator.instance().provide(CredentialsProvider.class);
        // The listener created here feeds the credentials source; the later conditional call builds
        // a second one whose result is discarded.
        RemoteFileListener remoteFileListener = this.createRemoteFileListener(context, sdkPrefs, gson);
        this.credentialsSource = new SwitchableCredentialsSource(gson, sdkPrefs, this.sessionService, bundleParser, validatorFactory, credentialsProvider, remoteFileListener);
        CredentialsContentProvider.l(this.credentialsSource);
        // All three callback objects deliver through callbackExecutor. Only the connection
        // callbacks also receive the event bus.
        this.controller.service.setConnectionCallbacks(new ConnectionCallbacks(this.connectionListeners, this.eventBus, log, callbackExecutor));
        this.controller.service.setStatusCallbacks(new StatusCallbacks(this.statusListeners, log, callbackExecutor));
        this.controller.service.setStateCallbacks(new StateCallbacks(this.stateListeners, log, callbackExecutor));
        // The reporter gets buildStatusFlow as a method reference, so it can ask for a fresh
        // status record when needed. It is also added to stateListeners so state changes reach it.
        EventReporter eventReporter = new EventReporter(context, this.sessionService, this.eventBus, this::buildStatusFlow);
        Registry.register(eventReporter);
        this.stateListeners.add(eventReporter);

        if (TransportCheck.isActive(context)) {
            // Building this extra listener has side effects: it creates another ConfigLoader and
            // ServerRefresher, each with its own new executor.
            this.createRemoteFileListener(context, sdkPrefs, gson);
        }

        // The VPN service is created last, after all callbacks are wired, and is then attached to
        // the logger.
        this.vpnService = this.createVpnService(DepsLocator.instance().provide(ServiceRegistry.class), gson, sdkPrefs);
        Logger.attach(this.vpnService);
    }

    public static Context getAppContext() {
        return Checks.checkNotNull(getInstance().context);
    }

    public static synchronized UnifiedSdk getInstance() {
        // Synchronized on the class. Checks.checkNotNull guards the case where SdkHolder.instance
        // has not been set yet.
        return Checks.checkNotNull(SdkHolder.instance);
    }

    /**
     * A null status leaves the builder unchanged. A failed query task also has a null result, so
     * it is treated the same way.
     */
    public static EventRecord.Builder applyStatus(EventRecord.Builder builder, Task task) {
        ConnectionStatus status = (ConnectionStatus) task.getResult();
        if (status != null) {
            builder.setConnectionStatus(status);
        }
        return builder;
    }

    /**
     * With credentials, the parser reads connection info, partner credentials and client info from
     * the credential's Bundle, and the carrier id and transport come from those. Without
     * credentials, the session config is empty, the credentials config and transport are empty
     * strings and credentials are null. Client info and carrier id are left unset in that case.
     */
    public static EventRecord.Builder applyCredentials(EventRecord.Builder builder, Task task) {
        // A new parser, built with the credentials source's Gson, is created on every call.
        BundleParser parser = new BundleParser(SwitchableCredentialsSource.createGson());
        Credentials credential = (Credentials) task.getResult();
        if (credential != null) {
            Bundle bundle = credential.l;
            ConnectionInfo connectionInfo = parser.readConnectionInfo(bundle);
            com.anchorfree.partner.api.response.Credentials credentials = parser.readCredentials(bundle);
            ClientInfo info = parser.readClientInfo(bundle);
            builder.setSessionConfig(connectionInfo.getSessionConfig())
                    .setCredentialsConfig(credential.k)
                    .setClientInfo(info)
                    .setCarrierId(info.getCarrierId())
                    .setTransport(connectionInfo.getSessionConfig().getTransport())
                    .setCredentials(credentials);
        } else {
            builder.setSessionConfig(SessionConfig.empty())
                    .setCredentialsConfig("")
                    .setTransport("")
                    .setCredentials(null);
        }
        return builder;
    }

    public static EventRecord.Builder applyState(EventRecord.Builder builder, Task task) {
        VPNState state = (VPNState) task.getResult();
        if (state != null) {
            builder.setVpnState(state);
        }
        return builder;
    }

    private Task vpnStateStage(Task task) {
        // Each stage helper unwraps the builder from the previous stage and passes it to the next
        // controller query. checkNotNull covers a previous stage that produced no builder.
        return addVpnState(Checks.checkNotNull((EventRecord.Builder) task.getResult()));
    }

    private Task credentialsStage(Task task) {
        return addCredentials(Checks.checkNotNull((EventRecord.Builder) task.getResult()));
    }

    private Task connectionStatusStage(Task task) {
        return addConnectionStatus(Checks.checkNotNull((EventRecord.Builder) task.getResult()));
    }

    public static Object notifyUpdate(Task task) {
        // Broadcasts on the singleton's bus whatever the outcome of the given task, and returns
        // null.
        UnifiedSdk.getInstance().eventBus.broadcast(new NotificationUpdateEvent());
        return null;
    }

    /** Logs a chained task's error; a task that succeeded logs nothing. */
    public static void logTaskResult(Task task) {
        if (task.isFaulted()) {
            log.error(task.getError());
        }
    }

    public static void cancelNotification(int id) {
        getInstance().vpnService.cancel(id);
    }

    public static void updateNotification(NotificationConfig config) {
        // The returned task is not passed back to the caller. Its completion goes only to
        // TaskResultLogger.
        getInstance().sessionService.setNotificationConfig(config).continueWith(TaskResultLogger.INSTANCE);
    }

    public final Task<EventRecord.Builder> addConnectionStatus(EventRecord.Builder builder) {
        // Each add* method attaches the controller's answer to the same builder. It continues on
        // the static single-thread executor instead of the thread that finished the query.
        return this.controller.getConnectionStatus().continueWith(new ApplyStatusTask(builder), executor);
    }

    public final Task<EventRecord.Builder> addCredentials(EventRecord.Builder builder) {
        return this.controller.getCredentials().continueWith(new ApplyCredentialsTask(builder), executor);
    }

    public final Task<EventRecord.Builder> addVpnState(EventRecord.Builder builder) {
        return this.controller.getVpnState().continueWith(new ApplyStateTask(builder), executor);
    }

    // Uses the configured service if one is registered, otherwise the default one.
    public final VpnService createVpnService(ServiceRegistry registry, Gson gson, PrefsStore prefs) {
        VpnService vpnService = VpnServiceFactory.create(registry.getServiceConfig());
        if (vpnService != null) {
            return vpnService;
        }
        return new DefaultVpnService(gson, prefs);
    }

    public final RemoteFileListener createRemoteFileListener(Context context, PrefsStore prefs, Gson gson) {
        RemoteConfigProvider remoteConfigProvider = DepsLocator.instance().provide(RemoteConfigProvider.class);
        ClientSettings clientSettings = DepsLocator.instance().provide(ClientSettings.class);
        // Each call creates a ConfigLoader, a ServerRefresher that is kept in no field, and a
        // ServerListProvider used as the carrier provider. Each of these gets its own new
        // single-thread executor, and one more goes to the listener, so every call starts four
        // executors.
        ConfigLoader loader = new ConfigLoader(remoteConfigProvider, clientSettings, this.eventBus, this.sessionService, Executors.newSingleThreadExecutor());
        new ServerRefresher(context, loader, this.eventBus, this.sessionService, new AppInfoProvider(context), Executors.newSingleThreadExecutor());
        CarrierRepository carrierRepository = DepsLocator.instance().provide(CarrierRepository.class);
        ConnectivityMonitor monitor = DepsLocator.instance().provide(ConnectivityMonitor.class);
        return new RemoteFileListener(gson, carrierRepository, prefs, this.sessionService, new ServerListProvider(prefs, new SessionWorker(), monitor, this.eventBus, Executors.newSingleThreadExecutor()), Executors.newSingleThreadExecutor());
    }

    // Collects VPN state, credentials and connection status into one record.
    public Task<EventRecord> buildStatusFlow() {
        // The stages run strictly in order: state, then credentials, then connection status, and
        // each waits for its controller query. continueWithTask also runs after a fault, so a
        // faulted stage passes a null builder on to the next stage's checkNotNull.
        return Task.forResult(new EventRecord.Builder())
                .continueWithTask(this::vpnStateStage)
                .continueWithTask(this::credentialsStage)
                .continueWithTask(this::connectionStatusStage)
                .continueWith(it -> ((EventRecord.Builder) Checks.checkNotNull(it.getResult())).build());
    }

    public void login(String carrierId, ClientInfo client, UnifiedSDKConfig sdkConfig) {
        // Goes through getInstance() instead of this, so it always acts on the singleton's session
        // service, even when called on another instance.
        UnifiedSdk.getInstance().sessionService.start(carrierId, client, sdkConfig);
    }
}
