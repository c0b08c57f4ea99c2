/*
 * Transport that delegates to one of several inner transports, chosen by transport name from the
 * configuration. start and onTransportEvent pick the inner transport through selectTransport,
 * which caches each created transport by name and moves the registered listeners onto it. Every
 * other call goes to the active transport or, with none active, returns a neutral default.
 * Listeners are kept both in the inherited list and on the active transport, which is what lets a
 * switch carry them over.
 */
package vpn.transport;

import android.os.Bundle;

import com.anchorfree.sdk.exceptions.InvalidTransportException;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

import sdk.vpn.config.ConnectMessage;
import sdk.vpn.config.MessageConverter;
import sdk.vpn.config.ServerListProvider;
import sdk.vpn.config.TransportConfig;
import sdk.vpn.core.TransportProvider;
import sdk.vpn.core.errors.TunnelException;
import app.core.vpn.logging.Logger;
import sdk.vpn.core.network.data.Route;
import app.vpn.socket.SocketProtector;
import sdk.vpn.core.transport.registry.TransportRegistry;
import bolts.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitchableTransport extends Transport {

    public static final Logger LOG = Logger.create("SwitchableTransport");

    /**
     * Null until a selection succeeds, and set back to null when a selection finds no cached
     * transport and the factory returns none.
     */
    public Transport activeTransport = null;
    /**
     * Keyed by TransportConfig name; a transport that was created is reused for later selections
     * of that name, and entries are never removed here.
     */
    public Map<String, Transport> transportsByName = new HashMap<>();

    public final TransportProvider transportFactory;
    public final TransportRegistry registry;
    public final SocketProtector statusProtector;
    public final SocketProtector errorProtector;
    public final ServerListProvider serverList;

    public MessageConverter converter;

    public SwitchableTransport(TransportProvider transportFactory,
                               MessageConverter converter,
                               ServerListProvider serverList,
                               TransportRegistry registry,
                               SocketProtector statusProtector,
                               SocketProtector errorProtector) {
        this.transportFactory = transportFactory;
        this.converter = converter;
        this.registry = registry;
        this.serverList = serverList;
        this.statusProtector = statusProtector;
        this.errorProtector = errorProtector;
    }

    @Override
    public void connect(Credentials credentials) {
        // With no active transport the call is dropped silently, where the base class would throw
        // UnsupportedOperationException.
        if (activeTransport != null) {
            activeTransport.connect(credentials);
        }
    }

    @Override
    public void stop() {
        if (activeTransport != null) {
            activeTransport.stop();
        }
    }

    @Override
    public void pause() {
        if (activeTransport != null) {
            activeTransport.pause();
        }
    }

    @Override
    public void resume() {
        if (activeTransport != null) {
            activeTransport.resume();
        }
    }

    @Override
    public void addListener(TransportListener listener) {
        // Kept here as well, so selectTransport moves them to each transport it selects.
        super.addListener(listener);
        if (activeTransport != null) {
            activeTransport.addListener(listener);
        }
    }

    @Override
    public ConnectionStatus getStatus() {
        if (activeTransport != null) {
            return activeTransport.getStatus();
        }
        // Defaults when nothing is selected: an empty status here, 0 for the counters, an empty
        // name, no routes and not connected.
        return ConnectionStatus.empty();
    }

    @Override
    public int getStatCount(String statKey) {
        if (activeTransport != null) {
            return activeTransport.getStatCount(statKey);
        }
        return 0;
    }

    @Override
    public int getRetryCount() {
        if (activeTransport != null) {
            return activeTransport.getRetryCount();
        }
        return 0;
    }

    @Override
    public String getTransportName() {
        if (activeTransport != null) {
            return activeTransport.getTransportName();
        }
        return "";
    }

    @Override
    public List<Route> getRoutes() {
        if (activeTransport != null) {
            return activeTransport.getRoutes();
        }
        return Collections.emptyList();
    }

    @Override
    public boolean isConnected() {
        if (activeTransport != null) {
            return activeTransport.isConnected();
        }
        return false;
    }

    @Override
    public void onCommand(int cmd, Bundle extras) {
        if (activeTransport != null) {
            activeTransport.onCommand(cmd, extras);
        }
    }

    @Override
    public void onTransportEvent(Bundle extras) {
        try {
            // A failure in parsing, in fetching the server list or in the name comparison is
            // caught below and only logged.
            ConnectMessage message = converter.parse(extras);
            Task<List<TransportConfig>> promise = serverList.getTransports();
            // Blocks the calling thread until the server list task completes.
            promise.waitForCompletion();
            List<TransportConfig> transports = promise.getResult();
            // A null list ends the call and leaves the current selection unchanged.
            if (transports == null) {
                return;
            }
            for (TransportConfig transport : transports) {
                // Only the first config whose name equals the message's server transport is used;
                // with no match nothing is selected and the event is not forwarded.
                if (transport.getName().equals(message.getServer().getTransport())) {
                    selectTransport(transport);

                    // Read after selectTransport, because selection may have left the field null
                    // when the factory created nothing.
                    Transport activeTransport = this.activeTransport;
                    if (activeTransport != null) {
                        activeTransport.onTransportEvent(extras);
                    }
                    return;
                }
            }
        } catch (Throwable e) {
            LOG.error(e);
        }
    }

    @Override
    public void removeListener(TransportListener listener) {
        // Removed from both lists, so a later switch does not carry this listener onto the next
        // transport.
        super.removeListener(listener);
        if (activeTransport != null) {
            activeTransport.removeListener(listener);
        }
    }

    @Override
    public void onProperty(String key, String value) {
        if (activeTransport != null) {
            activeTransport.onProperty(key, value);
        }
    }

    @Override
    public void start(Credentials credentials, TunnelFactory factory) throws InvalidTransportException, TunnelException {
        // Selection comes first; a config the factory cannot build leaves activeTransport null,
        // which turns into InvalidTransportException.
        selectTransport(converter.toTransportConfig(credentials));

        if (activeTransport == null) {
            throw new InvalidTransportException();
        }
        activeTransport.start(credentials, factory);
    }

    /**
     * Replaces activeTransport even when the lookup misses, so a failed creation clears the
     * previous selection. The listeners move from the previous transport to the selected one.
     */
    public final void selectTransport(TransportConfig transport) {
        // Held so that listeners can be detached from the outgoing transport after the field is
        // replaced.
        Transport previous = activeTransport;
        activeTransport = transportsByName.get(transport.getName());

        // On a cache miss, a new transport is built from the config's settings parameters, the two
        // socket protectors and the registry held by this class.
        if (activeTransport == null) {
            activeTransport = transportFactory.createTransport(
                    transport.getSettings().getParams(), statusProtector, errorProtector, registry);

            if (activeTransport != null) {
                transportsByName.put(transport.getName(), activeTransport);
            }
        }
        // Iterates the inherited list. Example: with listeners L1 and L2, switching from A to B
        // removes each from A and adds it to B; selecting A again while A is active removes and
        // re-adds each, so none is registered twice.
        for (TransportListener listener : listeners) {
            if (previous != null) {
                previous.removeListener(listener);
            }
            if (activeTransport != null) {
                activeTransport.addListener(listener);
            }
        }

    }
}
