package app.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ServerListProvider implements RemoteFileListener.CarrierProvider {

  public final PrefsStore settings;
  public final SessionWorker connector;
  public final NetworkMonitor monitor;
  public final BroadcastBus cache;

  public final Executor executor;

  public ServerListProvider(PrefsStore settings, SessionWorker connector, NetworkMonitor monitor, BroadcastBus cache, Executor executor) {
    this.settings = settings;
    this.connector = connector;
    this.monitor = monitor;
    this.cache = cache;
    this.executor = executor;
  }

  @Override
  public List<RemoteConfigStore> getCarrierConfigs(String carrierId) {
    List<RemoteConfigStore> configs = new ArrayList<>();
    configs.add(new RemoteConfigStore(new CarrierConfigSource(settings, carrierId, "bpl", cache), connector, executor, monitor));
    configs.add(new RemoteConfigStore(new CarrierConfigSource(settings, carrierId, "cnl"), connector, executor, monitor));
    return configs;
  }
}
