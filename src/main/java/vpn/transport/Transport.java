/*
 * Base type for VPN transports: subclasses implement start, stop, getStatus and getTransportName,
 * and call the notify methods to fan events out to registered listeners. Optional operations have
 * defaults: pause, onProperty and onTransportEvent do nothing, getRoutes is empty and isConnected
 * is true, while resume, connect, the two counters and onCommand throw
 * UnsupportedOperationException unless overridden.
 */
package vpn.transport;

import android.os.Bundle;
import android.os.Parcelable;

import com.anchorfree.sdk.exceptions.InvalidTransportException;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

import sdk.vpn.core.errors.TransportError;
import sdk.vpn.core.errors.TunnelException;
import sdk.vpn.core.network.data.Route;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Transport {

    /**
     * Copy-on-write, so the notify loops iterate a snapshot: a listener added or removed during
     * dispatch does not disturb the current loop or cause ConcurrentModificationException.
     */
    public List<TransportListener> listeners = new CopyOnWriteArrayList<>();

    public abstract void start(Credentials credentials, TunnelFactory tunnelFactory) throws InvalidTransportException, TunnelException;

    public abstract void stop();

    public void pause() {

    }

    public void resume() {
        throw new UnsupportedOperationException();
    }

    public void connect(Credentials credentials) {
        throw new UnsupportedOperationException();
    }

    /**
     * Return current status of vpn connection.
     *
     * @return current status of vpn connection {@link ConnectionStatus}
     */
    public abstract ConnectionStatus getStatus();

    public void addListener(TransportListener listener) {
        listeners.add(listener);
    }

    public int getStatCount(String key) {
        throw new UnsupportedOperationException();
    }

    public int getRetryCount() {
        throw new UnsupportedOperationException();
    }

    public abstract String getTransportName();

    public List<Route> getRoutes() {
        return Collections.emptyList();
    }

    public boolean isConnected() {
        return true;
    }

    /**
     * Listeners are called in registration order on the caller's thread; an exception from one
     * stops delivery to the rest.
     */
    public final void notifyError(TransportError error) {
        for (TransportListener l : listeners) {
            l.onError(error);
        }
    }

    public final void notifyBytes(long ins, long outs) {
        for (TransportListener l : listeners) {
            l.onBytes(ins, outs);
        }
    }

    public final void notifyMessage(Parcelable data) {
        for (TransportListener l : listeners) {
            l.onMessage(data);
        }
    }

    /**
     * Unlike the other notify methods this one is not final, so subclasses may override it.
     */
    public void notifyDisconnected() {
        for (TransportListener l : listeners) {
            l.onDisconnected();
        }
    }

    public void onCommand(int cmd, Bundle extras) {
        throw new UnsupportedOperationException();
    }

    public void onProperty(String key, String value) {

    }

    public void onTransportEvent(Bundle extras) {

    }

    public void removeListener(TransportListener listener) {
        listeners.remove(listener);
    }
}
