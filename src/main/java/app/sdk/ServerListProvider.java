/*
 * Supplies the remote configuration stores for a carrier. Each call builds new stores that share
 * one worker, executor and network monitor.
 */
package app.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ServerListProvider implements RemoteFileListener.CarrierProvider {

  public final PrefsStore settings;
  public final SessionWorker worker;
  public final NetworkMonitor monitor;
  public final BroadcastBus bus;

  public final Executor executor;

  public ServerListProvider(PrefsStore settings, SessionWorker worker, NetworkMonitor monitor, BroadcastBus bus, Executor executor) {
    this.settings = settings;
    this.worker = worker;
    this.monitor = monitor;
    this.bus = bus;
    this.executor = executor;
  }

  @Override
  public List<RemoteConfigStore> getCarrierConfigs(String carrierId) {
    // The order is fixed: first the "bpl" source, the only one given the broadcast bus, then the
    // "cnl" source. Both read the same settings for the requested carrier id.
    List<RemoteConfigStore> configs = new ArrayList<>();
    configs.add(new RemoteConfigStore(new CarrierConfigSource(settings, carrierId, "bpl", bus), worker, executor, monitor));
    configs.add(new RemoteConfigStore(new CarrierConfigSource(settings, carrierId, "cnl"), worker, executor, monitor));
    return configs;
  }
}
