/*
 * Picks a credentials source for the transport named in the request and forwards credential calls
 * to it, adding validation, remote config and error details along the way. load runs an
 * asynchronous chain: fetchCredentials resolves the source and builds a SourceLoadRequest,
 * resolveCredentials runs the configured validators, finishCredentials turns the source's callback
 * into a task, and dispatchCredentials reports the outcome. get and preloadCredentials resolve the
 * same way but hand the call straight to the chosen source. The last start arguments and the last
 * bound transport are kept in the preference store, and one static single-thread executor is
 * shared by all instances.
 */
package app.vpn.credentials;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.exceptions.InvalidTransportException;
import com.anchorfree.sdk.fireshield.FireshieldCategoryRule;
import com.anchorfree.sdk.gson.BundleTypeAdapterFactory;
import com.anchorfree.sdk.rules.TrafficRule;
import com.anchorfree.toolkit.clz.ClassSpec;
import com.anchorfree.vpnsdk.reconnect.VpnStartArguments;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsResponse;

import bolts.Task;
import app.sdk.core.CredentialsRequest;
import app.sdk.core.CredentialsRequestFactory;
import app.sdk.core.Patcher;
import app.sdk.PrefsStore;
import app.sdk.RemoteFileListener;
import app.sdk.core.SdkSettings;
import app.core.util.checks.Checks;
import app.sdk.vpn.ValidatorFactory;
import app.vpn.callbacks.ResultCallback;
import app.vpn.exceptions.VpnError;
import app.core.vpn.logging.Logger;
import app.sdk.vpn.service.credentials.CredentialsSource;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;

public class SwitchableCredentialsSource implements CredentialsSource {

    public static final Logger LOG = Logger.create("SwitchableCredentialsSource");
    /**
     * Static, so validation and callback delivery from every instance run one at a time on the
     * same background thread.
     */
    public static final Executor executor = Executors.newSingleThreadExecutor();
    public final ValidatorFactory validatorFactory;
    public final CredentialsRequestFactory requestFactory;
    public final Gson gson;
    public final SdkSettings settings;
    /**
     * Maps a transport name and client info to a SourceBinding; every credential path in this
     * class starts by calling it.
     */
    public final SourceResolver transportResolver;
    public final PrefsStore preferences;
    public final RemoteFileListener remoteFiles;

    public SwitchableCredentialsSource(Gson gson,
                                       PrefsStore preferences,
                                       SdkSettings settings,
                                       CredentialsRequestFactory requestFactory,
                                       ValidatorFactory validatorFactory,
                                       SourceResolver transportResolver,
                                       RemoteFileListener remoteFiles) {
        this.gson = gson;
        this.requestFactory = requestFactory;
        this.preferences = preferences;
        this.validatorFactory = validatorFactory;
        this.transportResolver = transportResolver;
        this.settings = settings;
        this.remoteFiles = remoteFiles;
    }

    /**
     * Blocks the calling thread until the transport is resolved, then calls the chosen source
     * synchronously, with no validators and no remote config fetch. If the resolver yields no
     * binding, or the binding has no source, null is returned instead of a response.
     */
    @Override
    public CredentialsResponse get(String carrierId, ConnectionAttemptId connectionAttemptId, Bundle extra)
            throws IOException, JSONException, InterruptedException {
        final CredentialsRequest request = requestFactory.fromBundle(extra);
        Task<SourceBinding> promise = transportResolver.resolve(request.getConfig().getTransport(), request.getClientInfo(), remoteFiles);
        promise.waitForCompletion();
        SourceBinding binding = promise.getResult();
        if (binding != null && binding.source != null) {
            return binding.source.get(carrierId, connectionAttemptId, extra);
        } else {
            return null;
        }
    }

    /**
     * Never throws to the caller: errors inside the asynchronous chain reach callback.failure
     * through dispatchCredentials, and anything thrown while building the chain is caught below.
     */
    @Override
    public void load(String carrierId, ConnectionAttemptId connectionAttemptId,
                     Bundle extra, final ResultCallback<CredentialsResponse> callback) {
        try {
            final CredentialsRequest request = requestFactory.fromBundle(extra);
            // True for reconnect or refresh requests; fetchCredentials computes the same flag
            // again, and this copy is only handed to the validators.
            final boolean withConfig = request.isReconnect() || request.isRefresh();
            fetchCredentials(carrierId, connectionAttemptId, extra)
                    .continueWithTask(promise -> resolveCredentials(carrierId, withConfig, request, promise))
                    .continueWith(promise -> dispatchCredentials(callback, promise), executor);
        } catch (Throwable error) {
            LOG.error(error);
            // The chain never started, so no parent caid is known: the empty caid leaves
            // parent_caid out, the transport comes from the extras and the carrier is empty.
            callback.failure(buildErrorResponse(VpnError.cast(error), "", extra.getString("extra:transportid"), ""));
        }
    }

    /**
     * When nothing is stored, the empty string skips the fallback below and whatever the parse
     * yields is returned, so callers must handle a missing value.
     */
    @Override
    public VpnStartArguments loadStartParams() {
        String raw = preferences.getString("key:last_start_params", "");
        LOG.debug("loadStartParams from %s", raw);
        VpnStartArguments arguments = gson.fromJson(raw, VpnStartArguments.class);
        // stored params that cannot be fully restored fall back to defaults
        if (!TextUtils.isEmpty(raw) && (arguments == null || arguments.getAppPolicy() == null || arguments.getReason() == null)) {
            // The defaults apply the policy to all apps, use reason m_ui and set an empty virtual
            // location.
            return VpnStartArguments.newBuilder()
                    .appPolicy(AppPolicy.forAll())
                    .reason("m_ui")
                    .virtualLocation("")
                    .build();
        }
        return arguments;
    }

    @Override
    public void storeStartParams(VpnStartArguments arguments) {
        // Null arguments are ignored rather than clearing the stored value; commit writes
        // synchronously, unlike the apply used by saveLastTransport.
        if (arguments != null) {
            preferences.edit()
                    .putString("key:last_start_params", gson.toJson(arguments))
                    .commit();
        }
    }

    /**
     * Resolution runs asynchronously and nothing is returned; failures and missing sources are
     * dropped without notice in onPreloaded.
     */
    @Override
    public void preloadCredentials(String carrierId, Bundle extra) {
        final CredentialsRequest request = requestFactory.fromBundle(extra);
        transportResolver.resolve(request.getConfig().getTransport(), request.getClientInfo(), remoteFiles)
                .continueWithTask(promise -> onPreloaded(carrierId, extra, promise));
    }

    /**
     * The parent caid is computed before resolution so it can go into the error thrown when no
     * source is found.
     */
    public final Task<SourceLoadRequest> fetchCredentials(String carrierId, ConnectionAttemptId connectionAttemptId, Bundle extra) {
        final CredentialsRequest request = requestFactory.fromBundle(extra);
        final boolean withConfig = request.isReconnect() || request.isRefresh();
        final String caid = requestFactory.getParentCaid(request, connectionAttemptId, withConfig);
        final String transport = request.getConfig().getTransport();
        return transportResolver.resolve(transport, request.getClientInfo(), remoteFiles)
                .continueWithTask(promise -> buildCredentialsWithConfig(request, withConfig, extra, carrierId,
                        connectionAttemptId, caid, transport, promise));
    }

    private Task<CredentialsResponse> completeCredentials(final SourceLoadRequest request,
                                                             final Task<Object> result) {
        return finishCredentials(result, request);
    }

    /**
     * Rethrowing the stored error faults the returned task, so a failed resolution skips
     * validation and reaches the callback as a failure.
     */
    private Task<CredentialsResponse> resolveCredentials(final String carrierId,
                                                            final boolean withConfig,
                                                            final CredentialsRequest req,
                                                            final Task<SourceLoadRequest> promise) throws Exception {
        if (promise.isFaulted()) {
            throw promise.getError();
        }
        final SourceLoadRequest request = Checks.checkNotNull(promise.getResult());
        // run all configured validators before asking the chosen source for credentials
        return settings.getValidatorSpecs()
                .continueWith(validators -> validateCredentials(carrierId, withConfig, req, validators), executor)
                .continueWithTask(result -> completeCredentials(request, result));
    }

    private Object validateCredentials(final String carrierId, final boolean withConfig,
                                       final CredentialsRequest request, final Task<?> promise) {
        // A null list, including no result from the settings task, means no validation is done.
        List<ClassSpec> validators = (List<ClassSpec>) promise.getResult();
        if (validators != null) {
            // Validators run in list order, and the first one that throws stops the rest.
            for (ClassSpec spec : validators) {
                validatorFactory
                        .create(spec)
                        .validate(carrierId, withConfig, request);
            }
        }
        return null;
    }

    /**
     * Fails with a DetailedVpnError wrapping InvalidTransportException when resolution faulted or
     * gave no source; otherwise records the bound transport name, fetches remote config and packs
     * everything the source needs into a SourceLoadRequest.
     */
    private Task<SourceLoadRequest> buildCredentialsWithConfig(final CredentialsRequest request,
                                                                  final boolean withConfig,
                                                                  final Bundle extra,
                                                                  final String carrierId,
                                                                  final ConnectionAttemptId connectionAttemptId,
                                                                  final String caid,
                                                                  final String transport,
                                                                  final Task<SourceBinding> promise) throws Exception {
        SourceBinding binding = promise.getResult();
        CredentialsSource source = binding == null ? null : binding.source;
        if (promise.isFaulted() || binding == null || source == null) {
            throw buildErrorResponse(new InvalidTransportException(),
                    caid, transport, request.getClientInfo().getCarrierId());
        }
        // The name taken from the bound settings, not the requested transport string, is what gets
        // saved and later reported as server_protocol.
        String boundTransport = binding.settings.getName();
        saveLastTransport(boundTransport);
        return fetchRemoteConfig(request.getClientInfo(), withConfig)
                .continueWith(config -> {
                    // The config goes into the same extras bundle that the source later receives,
                    // so it must be stored before finishCredentials calls the source; a null
                    // config is stored as null.
                    extra.putSerializable("extra:remote:config", config.getResult());
                    // On reconnect the request's config reason is overwritten with a_reconnect
                    // before the request is wrapped.
                    if (request.isReconnect()) {
                        request.getConfig()
                                .updateReason("a_reconnect");
                    }
                    return new SourceLoadRequest(source,
                            carrierId,
                            connectionAttemptId,
                            caid,
                            boundTransport,
                            request,
                            extra,
                            binding);
                });
    }

    public final void saveLastTransport(String transport) {
        preferences.edit()
                .putString("hydrasdk:creds:transport:last", transport)
                .apply();
    }

    /**
     * Asks the dependency locator for a loader bound to this client. If none is created, a task
     * already completed with null is returned, so callers see a null config rather than an error.
     * withAuth selects between RemoteConfigRepository.b and zero as the loader's argument.
     */
    public final Task<app.sdk.RemoteConfig> fetchRemoteConfig(ClientInfo client, boolean withAuth) {
        Map<String, Object> params = new HashMap<>();
        params.put("client", client);
        RemoteConfigLoader loader = app.sdk.deps.DepsLocator.instance().create(RemoteConfigLoader.class, params);
        if (loader != null) {
            return loader.p(withAuth ? RemoteConfigRepository.b : 0L);
        }
        return Task.forResult(null);
    }

    private static Task<Object> onPreloaded(final String carrierId,
                                               final Bundle data,
                                               final Task<SourceBinding> promise) {
        SourceBinding binding = promise.getResult();
        if (!promise.isFaulted() && binding != null) {
            CredentialsSource source = binding.source;
            if (source != null) {
                source.preloadCredentials(carrierId, data);
            }
        }
        return null;
    }

    /**
     * Runs on the shared executor. VpnError.cast converts the task error to the callback's type,
     * and a successful task must carry a non-null response because checkNotNull rejects null
     * before success is called.
     */
    private static Object dispatchCredentials(final ResultCallback<CredentialsResponse> callback,
                                              final Task<CredentialsResponse> promise) {
        if (promise.isFaulted()) {
            callback.failure(VpnError.cast(promise.getError()));
        } else {
            callback.success(Checks.checkNotNull(promise.getResult()));
        }
        return null;
    }

    /**
     * Bridges the source's callback-based load into a task: the deferred completes from whichever
     * callback the source invokes. A faulted validation task is passed through without calling the
     * source.
     */
    public Task<CredentialsResponse> finishCredentials(Task<Object> promise,
                                                          final SourceLoadRequest request) {
        if (promise.isFaulted()) {
            return Task.forError(promise.getError());
        } else {
            final bolts.TaskCompletionSource<CredentialsResponse> deferred = new bolts.TaskCompletionSource<>();
            request.source.load(request.carrierId, request.connectionAttemptId, request.extra,
                    new ResultCallback<CredentialsResponse>() {

                        @Override
                        public void failure(VpnError error) {
                            // The failure is wrapped with the caid, the bound transport and the
                            // carrier so the error carries where the attempt failed.
                            app.sdk.vpn.errors.DetailedVpnError detailedError = buildErrorResponse(error,
                                    request.caid, request.transport,
                                    request.credentialsRequest.getClientInfo().getCarrierId());
                            LOG.error(error);
                            deferred.setError(detailedError);
                        }

                        @Override
                        public void success(CredentialsResponse response) {
                            // The serialized request and transport settings are written into the
                            // response's bundles so later steps can rebuild them; parent_caid is
                            // added only when a caid exists.
                            response.m.putString("key:transport:factories", gson.toJson(request.credentialsRequest));
                            response.m.putString("extra:transportid", gson.toJson(request.binding.settings));
                            if (!TextUtils.isEmpty(request.caid)) {
                                response.n.putString("parent_caid", request.caid);
                            }
                            response.n.putString("server_protocol", request.transport);
                            response.n.putString("partner_carrier", request.credentialsRequest.getClientInfo().getCarrierId());
                            LOG.debug(response.j);
                            deferred.setResult(response);
                        }
                    });
            return deferred.getTask();
        }
    }

    /**
     * parent_caid is left out for a null or empty caid, but server_protocol and partner_carrier
     * are always put, even when null. For example, caid "" with transport "t1" and carrier "c1"
     * yields only server_protocol=t1 and partner_carrier=c1.
     */
    public final app.sdk.vpn.errors.DetailedVpnError buildErrorResponse(VpnError error, String caid, String transport, String carrierId) {
        Map<String, String> extra = new HashMap<>();
        if (!TextUtils.isEmpty(caid)) {
            extra.put("parent_caid", caid);
        }
        extra.put("server_protocol", transport);
        extra.put("partner_carrier", carrierId);
        return new app.sdk.vpn.errors.DetailedVpnError(extra, error);
    }

    /**
     * Instantiates the named class by reflection through a public constructor taking a Context. A
     * null spec returns null, and any failure, such as a missing class or constructor or a class
     * that is not a Patcher, is logged and also yields null.
     */
    public static Patcher createPatcher(Context context, ClassSpec<? extends Patcher> spec) {
        if (spec == null) {
            return null;
        }

        Patcher patcher = null;
        try {
            LOG.debug("Create patcher of class %s", spec.getClassName());
            patcher = (Patcher) Class.forName(spec.getClassName()).getConstructor(Context.class)
                    .newInstance(context);
        } catch (Throwable e) {
            LOG.error(e);
        }
        return patcher;
    }

    /**
     * Each call builds a new Gson instance with the rule adapter factories and the Bundle adapter
     * factory registered.
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapterFactory(FireshieldCategoryRule.SERIALIZER)
                .registerTypeAdapterFactory(TrafficRule.h)
                .registerTypeAdapterFactory(new BundleTypeAdapterFactory())
                .create();
    }
}
