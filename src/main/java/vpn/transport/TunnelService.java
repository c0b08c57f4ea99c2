package vpn.transport;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.anchorfree.vpnsdk.reconnect.VpnStartArguments;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsResponse;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.core.vpn.logging.Logger;
import app.sdk.Tasks;
import app.vpn.callbacks.VoidCallback;
import app.vpn.exceptions.VpnError;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;
import sdk.vpn.core.errors.TunnelException;

/**
 * The app's Android VPN service: runs a start's pipeline (the app policy, the tunnel with the carrier's
 * credentials, the connect with a retry, the outcome to the callback) and builds the tunnel interface a
 * transport asks for.
 */
public class TunnelService extends VpnService implements TunnelFactory {
    public static final Logger LOG = Logger.create("TunnelService");
    public static volatile TunnelService instance;
    /**
     * Completed in onCreate and replaced in onDestroy, so obtain waits for the next created
     * service.
     */
    private static volatile TaskCompletionSource<TunnelService> created = new TaskCompletionSource<>();
    /**
     * One thread runs each pipeline step in turn, in the order the steps were chained.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    private volatile TunnelState state;

    /** The running service; a service not running is started, and the task completes on its creation. */
    public static Task<TunnelService> obtain(Context context) {
        TunnelService service = instance;
        if (service != null) {
            return Task.forResult(service);
        }
        // Only starts the service; the returned task completes later, in onCreate.
        context.startService(new Intent(context, TunnelService.class));
        return created.getTask();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // trySetResult leaves a source that is already complete as it is, instead of throwing.
        created.trySetResult(this);
    }

    @Override
    public void onDestroy() {
        instance = null;
        // A fresh source means an obtain after destruction waits for a new instance, not this one.
        created = new TaskCompletionSource<>();
        super.onDestroy();
    }

    /** Starts the VPN of the carrier for the client, whose state the start moves. */
    public void start(TunnelState client, String reason, String carrierId, AppPolicy policy, Bundle extras, VoidCallback callback) {
        // Set before the pipeline runs because later steps read this field, so a new start
        // replaces it for steps still pending.
        state = client;
        Task.forResult(null)
                .continueWith(new ApplyPolicyTask(this, getPackageName(), reason, policy, extras), executor)
                .continueWith(new TunnelTask(this, extras, reason, carrierId, policy, callback), executor);
    }

    /** Keeps the start's parameters, the app policy and the reason, for a reconnect. */
    public void applyPolicy(String packageName, String reason, AppPolicy policy, Bundle extras, Task next) {
        LOG.debug("policy of %s for %s", packageName, reason);
        CredentialsContentProvider.getSource().storeStartParams(VpnStartArguments.newBuilder().appPolicy(policy).reason(reason).build());
    }

    /**
     * Loads the credentials of the carrier (carrierId) and connects the tunnel with them; the outcome resets
     * the state when it failed and goes to the callback.
     */
    public void startTunnel(Bundle extras, String reason, String carrierId, AppPolicy policy, VoidCallback callback, Task next) {
        Tasks.TaskCompletionSource<CredentialsResponse> loaded = new Tasks.TaskCompletionSource<>();
        // A failed policy step skips the credentials load and passes its error down the chain.
        if (next.isFaulted()) {
            loaded.failure(VpnError.cast(next.getError()));
        } else {
            CredentialsContentProvider.getSource().load(carrierId, new ConnectionAttemptId(), extras, loaded);
        }
        // prepare(this) is null only when VPN consent has been given; the first connect may retry,
        // and ResetTask captures the current state now.
        loaded.getTask()
                .continueWithTask(new ConnectTask(this, VpnService.prepare(this) == null, null, loaded.getTask(), true, reason), executor)
                .continueWithTask(new PassThroughTask(this), executor)
                .continueWithTask(new NotifyTask(this, new ResetTask(state)), executor)
                .continueWith(new ReportTask(callback), executor);
    }

    /**
     * Starts the transport with the credentials the promise gives, through this service; a failed attempt
     * is made once more when retry is set. Without the VPN consent (permitted) there is no attempt.
     */
    public Task connectWithRetry(boolean permitted, Exception error, Task promise, boolean retry, String tag, Task next) {
        // A failed credentials load is passed on unchanged to the later steps.
        if (promise.isFaulted()) {
            return promise;
        }
        // Without consent there is no attempt at all, not even a retry.
        if (!permitted) {
            return Task.forError(new VpnError("VPN permission not granted"));
        }
        if (error != null) {
            LOG.debug("%s: retry after %s", tag, error.getMessage());
        }
        // When the load succeeded, the promise's result is the CredentialsResponse it loaded.
        CredentialsResponse response = (CredentialsResponse) promise.getResult();
        Credentials credentials = new Credentials(response.j, response.m);
        try {
            state.connecting(credentials);
            state.getTransport().start(credentials, this);
            return Task.forResult(credentials);
        } catch (Exception e) {
            // The retry is built with retry false, so a start makes at most two attempts, and the
            // second one logs the first error.
            if (retry) {
                return next.continueWithTask(new ConnectTask(this, permitted, e, promise, false, tag), executor);
            }
            return Task.forError(e);
        }
    }

    /** Runs the operation on the outcome. */
    public void runOperation(Continuation operation, Task next) {
        try {
            // An exception from the operation is only logged, so the chain still reaches the
            // callback.
            operation.then(next);
        } catch (Exception e) {
            LOG.error(e);
        }
    }

    /** A connect that succeeded is told to the client. */
    public void passThrough(Task next) {
        // A faulted outcome goes on unchanged to the reset and report steps.
        if (!next.isFaulted()) {
            state.connected();
        }
    }

    /** Tells the callback the start's outcome. */
    public static void notifyCallback(VoidCallback callback, Task task) {
        Tasks.dispatchCompletion(callback, task);
    }

    /** A failed start resets the state. */
    public static void reset(TunnelState state, Task task) {
        // A start that succeeded leaves the state as it is.
        if (task.isFaulted()) {
            state.reset(VpnError.cast(task.getError()));
        }
    }

    @Override
    public TunnelBuilder createBuilder(Credentials credentials) {
        return new TunnelBuilder(new Builder());
    }

    @Override
    public ParcelFileDescriptor establish(TunnelBuilder builder) throws TunnelException {
        ParcelFileDescriptor descriptor = builder.getBuilder().establish();
        // VpnService.Builder.establish returns null when the app is not prepared for VPN, so it
        // becomes a thrown error.
        if (descriptor == null) {
            throw new TunnelException("VPN interface not established", null);
        }
        return descriptor;
    }
}
