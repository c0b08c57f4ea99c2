/*
 * Holds one TransportConfig per given name, in the given order, each with an empty params map. It
 * hands the list back as an already-completed task, and the task holds the internal list itself
 * rather than a copy.
 */
package sdk.vpn.core.transport.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bolts.Task;
import sdk.vpn.config.ServerListProvider;
import sdk.vpn.config.TransportConfig;

/** The transports the app registers, by name. */
public class TransportRegistry implements ServerListProvider {
    private final List<TransportConfig> transports = new ArrayList<>();

    public TransportRegistry(List<String> names) {
        for (String name : names) {
            transports.add(new TransportConfig(name, new HashMap<>()));
        }
    }

    @Override
    public Task<List<TransportConfig>> getTransports() {
        return Task.forResult(transports);
    }
}
