/*
 * Tracks the VPN's state and credentials while a start runs in the tunnel service and the
 * transport reports back. connect checks the system's VPN consent, keeps the extras and hands the
 * start to the tunnel service with this object as its state sink. connecting, connected and reset
 * move the state and feed the status, state and connection callbacks. stop runs on its own single
 * thread. An error or disconnect after CONNECTED clears the state and broadcasts a state switch
 * with the client read from the lost credentials.
 */
package app.core.service;

import android.content.Context;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Parcelable;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.StateSwitchEvent;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.core.data.location.ServerLocation;
import app.core.sdk.callbacks.ConnectionCallbacks;
import app.core.sdk.callbacks.StateCallbacks;
import app.core.sdk.callbacks.StatusCallbacks;
import app.sdk.BroadcastBus;
import app.sdk.BundleParser;
import app.vpn.callbacks.ResultCallback;
import app.vpn.callbacks.VoidCallback;
import app.vpn.credentials.SwitchableCredentialsSource;
import app.vpn.exceptions.VpnError;
import sdk.vpn.core.errors.TransportError;
import vpn.transport.StartServiceCallable;
import vpn.transport.Transport;
import vpn.transport.TransportListener;
import vpn.transport.TunnelService;
import vpn.transport.TunnelState;

/**
 * The VPN service's side as the SDK calls it: a start runs in the VPN service (TunnelService), which keeps
 * the start's parameters, loads the credentials from the credentials content provider's source and starts
 * the transport with them; state, status and connection attempts go to the callbacks. A connection the
 * transport loses is told on the bus as a state switch from CONNECTED, for the carrier's component to
 * reconnect.
 */
public class VpnServiceApi implements TransportListener, TunnelState {
    public final Context context;
    public final Transport transport;
    public final BroadcastBus bus;
    /**
     * Single thread, so stops run one after another in call order.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Written by connect, the executor and the transport's callbacks, and read by getVpnState;
     * volatile makes each write seen by the other threads.
     */
    private volatile VPNState state = VPNState.IDLE;
    /**
     * Set when the transport starts connecting and cleared on stop, reset, error or disconnect;
     * readers copy it to a local first because another thread may clear it.
     */
    private volatile Credentials credentials;
    /**
     * The latest connect's extras, which reset reports when no credentials were set yet.
     */
    private volatile Bundle startExtras;
    /**
     * The three callback sets stay null until their setters run, and each use checks for null
     * first.
     */
    private ConnectionCallbacks connectionCallbacks;
    private StatusCallbacks statusCallbacks;
    private StateCallbacks stateCallbacks;

    public VpnServiceApi(Context context, Transport transport, BroadcastBus bus) {
        this.context = context;
        this.transport = transport;
        this.bus = bus;
    }

    public void setConnectionCallbacks(ConnectionCallbacks callbacks) {
        this.connectionCallbacks = callbacks;
    }

    public void setStatusCallbacks(StatusCallbacks callbacks) {
        this.statusCallbacks = callbacks;
    }

    public void setStateCallbacks(StateCallbacks callbacks) {
        this.stateCallbacks = callbacks;
    }

    public void getConnectionStatus(ResultCallback<ConnectionStatus> callback) {
        // Answers at once on the caller's thread with the transport's current status.
        callback.success(transport.getStatus());
    }

    public void getCredentials(ResultCallback<Credentials> callback) {
        callback.success(credentials);
    }

    public void getVpnState(ResultCallback<VPNState> callback) {
        callback.success(state);
    }

    public ServerLocation getServerLocation() {
        Credentials current = credentials;
        // The country comes from the credentials' bundle, empty when absent, and the address is
        // the transport's current server. The result is null before credentials are set.
        return current == null ? null : new ServerLocation(current.l.getString("extra:country", ""), transport.getStatus().getServer());
    }

    /** Starts the VPN for the carrier; the reason is the session's start reason. */
    public void connect(String reason, String carrierId, AppPolicy policy, Bundle extras, VoidCallback callback) {
        // VpnService.prepare returns an intent while the user has not given the app VPN consent,
        // and null once consent is given.
        if (VpnService.prepare(context) != null) {
            // the user is asked the consent; this start fails, the next one runs with it
            StartServiceCallable.INSTANCE.call();
            callback.error(new VpnError("VPN permission not granted"));
            return;
        }
        // Kept before the service is obtained, so a reset that comes before any credentials still
        // has extras to report.
        startExtras = extras;
        setState(VPNState.CONNECTING_CREDENTIALS);
        // Once the tunnel service is obtained, the start runs there with this object as the
        // TunnelState that receives connecting, connected and reset.
        TunnelService.obtain(context).onSuccess(service -> {
            service.getResult().start(this, reason, carrierId, policy, extras, callback);
            return null;
        });
    }

    public void connectWithBundle(String reason, String carrierId, Bundle extras, VoidCallback callback) {
        // The same start as connect, with AppPolicy.forAll() as the policy.
        connect(reason, carrierId, AppPolicy.forAll(), extras, callback);
    }

    public void stop(String reason, VoidCallback callback) {
        // Order matters: DISCONNECTING is reported, the transport stops, the credentials are
        // dropped, IDLE is reported, and only then is the caller told the stop completed.
        executor.execute(() -> {
            setState(VPNState.DISCONNECTING);
            transport.stop();
            credentials = null;
            setState(VPNState.IDLE);
            callback.complete();
        });
    }

    @Override
    public Transport getTransport() {
        return transport;
    }

    @Override
    public void connecting(Credentials start) {
        // The credentials are stored before the state changes, so anyone who sees CONNECTING_VPN
        // can already read them.
        credentials = start;
        setState(VPNState.CONNECTING_VPN);
    }

    @Override
    public void connected() {
        // the transport started is the one that reports its errors and disconnects
        transport.removeListener(this);
        transport.addListener(this);
        setState(VPNState.CONNECTED);
        if (statusCallbacks != null) {
            statusCallbacks.onStatus(transport.getStatus());
        }
        if (connectionCallbacks != null) {
            // The extras reported are the credentials' own bundle, which connecting must have
            // stored before this call.
            connectionCallbacks.onConnectionAttempt(credentials.l, true);
        }
    }

    @Override
    public void reset(VpnError error) {
        // Uses the credentials' bundle when connecting had set one, else the extras the start was
        // made with.
        Bundle extras = credentials == null ? startExtras : credentials.l;
        credentials = null;
        setState(VPNState.IDLE);
        if (stateCallbacks != null) {
            stateCallbacks.onError(error);
        }
        if (connectionCallbacks != null) {
            connectionCallbacks.onConnectionAttempt(extras, false);
        }
    }

    private void setState(VPNState next) {
        state = next;
        if (stateCallbacks != null) {
            stateCallbacks.onStateChanged(next);
        }
    }

    @Override
    public void onError(TransportError error) {
        // The lost credentials are taken before reporting, and the state is already IDLE when
        // listeners hear of the error.
        Credentials lost = lose();
        if (stateCallbacks != null) {
            stateCallbacks.onError(error);
        }
        switched(lost);
    }

    @Override
    public void onBytes(long ins, long outs) {
    }

    @Override
    public void onMessage(Parcelable data) {
    }

    @Override
    public void onDisconnected() {
        // A disconnect goes through the same path as an error, without the error report.
        switched(lose());
    }

    private Credentials lose() {
        // Only a connection that had reached CONNECTED counts as lost. An error while still
        // connecting returns null, so no switch is broadcast.
        Credentials lost = state == VPNState.CONNECTED ? credentials : null;
        credentials = null;
        setState(VPNState.IDLE);
        return lost;
    }

    private void switched(Credentials lost) {
        if (lost != null) {
            // The client info is read back from the lost credentials' bundle with the credentials
            // source's Gson setup.
            ClientInfo client = new BundleParser(SwitchableCredentialsSource.createGson()).readClientInfo(lost.l);
            bus.broadcast(new StateSwitchEvent(VPNState.CONNECTED, client));
        }
    }
}
