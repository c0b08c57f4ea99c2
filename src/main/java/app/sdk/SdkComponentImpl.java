/*
 * Builds the SDK's auth backend, VPN client and client holder from dependencies served by
 * DepsLocator. It then subscribes to the broadcast bus so that carrier login and state switch
 * events reach onEvent. The AuthApi has to be created first, because the CarrierVpnClient (through
 * AuthRequests) and the RemoteConfigLoader parameters both take it. When TransportUtils reports
 * network probing as enabled, it also assembles a prober. The prober's ProbeInfoProvider reads the
 * connection status and credentials from the VpnController and turns them into probe details.
 */
package app.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.response.CredentialsServer;
import com.anchorfree.sdk.CarrierLoginEvent;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.StateSwitchEvent;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.vpnsdk.network.probe.DefaultNetworkProbeFactory;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;
import com.google.gson.Gson;

import app.partner.http.HttpSettings;
import app.partner.info.InfoCache;
import app.sdk.deps.DepsLocator;
import app.sdk.utils.AppInfo;
import bolts.Task;
import app.vpn.callbacks.ResultCallback;
import app.vpn.callbacks.VoidCallback;
import app.vpn.credentials.SwitchableCredentialsSource;
import app.vpn.exceptions.VpnError;
import app.vpn.socket.SocketProtector;
import app.vpn.transport.TransportUtils;

import okhttp3.ConnectionPool;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class SdkComponentImpl implements SdkComponent {

  public final InfoCache cachedInfo;
  public final BroadcastBus bus;
  public final ClientHolder clientHolder;
  public final CarrierVpnClient vpnService;
  public final BroadcastBus.Registration subscription;
  public final AuthApi authApi;
  public final ClientInfo client;

  public SdkComponentImpl(ClientInfo client, UnifiedSDKConfig config) {
    this.client = client;
    PrefsStore prefs = DepsLocator.instance().provide(PrefsStore.class);
    CoreService service = DepsLocator.instance().provide(CoreService.class);
    CredentialsParser parser = DepsLocator.instance().provide(CredentialsParser.class);
    cachedInfo = DepsLocator.instance().provide(InfoCache.class);
    bus = DepsLocator.instance().provide(BroadcastBus.class);
    Context context = UnifiedSdk.getAppContext();
    String appId = AppInfo.getAppId(UnifiedSdk.getAppContext());
    VpnController controller = DepsLocator.instance().provide(VpnController.class);

    // The client storage is named "client" and shares the controller. The auth backend, the VPN
    // client and the client holder each take the executor that CallbackExecutors returns for the
    // configured callback mode.
    authApi =
        AuthApiFactory.create(
            context,
            client,
            "3.5.0",
            appId,
            new ClientStorage(service, "client", controller),
            CallbackExecutors.forMode(config.getMode()));

    vpnService =
        new CarrierVpnClient(
            UnifiedSdk.getAppContext(),
            controller,
            new AuthRequests(authApi),
            client,
            service,
            bus,
            parser,
            CallbackExecutors.forMode(config.getMode()));

    Gson gson = DepsLocator.instance().provide(Gson.class);
    clientHolder =
        new ClientHolder(
            gson, prefs, client.getCarrierId(), bus, CallbackExecutors.forMode(config.getMode()));

    // DepsLocator creates the loader from a parameter map, where the "client" and "backend" keys
    // carry the ClientInfo and the AuthApi built above.
    HashMap<String, Object> params = new HashMap<>();
    params.put("client", client);
    params.put("backend", authApi);
    RemoteConfigLoader remoteConfigLoader = DepsLocator.instance().create(RemoteConfigLoader.class, params);
    // The lambda captures the loader, so every bus event reaches onEvent together with this client
    // and that loader.
    subscription = bus.subscribe(event -> onEvent(client, remoteConfigLoader, event));

    // network probing is only set up when enabled for this context
    if (TransportUtils.isNetworkProbeEnabled(context)) {
      HttpSettings httpSettings =
              new HttpSettings.Builder()
                      .build();
      // An OkHttp ConnectionPool with zero idle connections and a one-nanosecond keep-alive stops
      // probe and report requests from reusing pooled connections.
      httpSettings.setConnectionPool(new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS));
      ProbeInfoProvider provider =
              new ProbeInfoProvider() {
                 // Returns null when the task yields no credentials. Otherwise a new
                 // CredentialsParser built with SwitchableCredentialsSource's Gson parses the
                 // credentials bundle. The session supplies the country and transport, and the
                 // "user" parameter comes from the session extras key "probe_user".
                 private ProbeInfo mapCredentials(Task<Credentials> task) {
                  Credentials credentials = task.getResult();
                  if (credentials != null) {
                    CredentialsParser credentialsParser =
                            new CredentialsParser(SwitchableCredentialsSource.createGson());
                    Bundle extras = credentials.l;

                    ParsedCredentials parsed = credentialsParser.parse(extras);
                    String server =
                            resolveServer(SdkComponentImpl.this, credentialsParser, extras);
                    Map<String, String> params = new HashMap<>();
                    params.put("user", (String) parsed.getSession().getExtras().get("probe_user"));
                    return new ProbeInfo(
                            parsed.getSession().getCountry(),
                            parsed.getSession().getTransport(),
                            server,
                            parsed.getClient().getCarrierId(),
                            params);
                  }
                  return null;
                }

                @Override
                public Task<ConnectionStatus> fetchConnectionStatus() {
                  return controller.getConnectionStatus();
                }

                @Override
                public Task<ProbeInfo> fetchProbeInfo() {
                  // continueWith runs mapCredentials even when the credentials task faulted, so a
                  // failed lookup ends as a null probe info rather than an error.
                  return controller.getCredentials().continueWith(this::mapCredentials);
                }
              };

      final ReportClient reportClient = new ReportClient(httpSettings);
      ReportUploader uploader = new ReportUploader(reportClient);
      // Both methods return false, so this protector protects no socket or descriptor before it is
      // handed to DefaultNetworkProbeFactory.
      SocketProtector protector = new SocketProtector() {
        @Override
        public boolean protectDescriptor(ParcelFileDescriptor parcelFileDescriptor) {
          return false;
        }

        @Override
        public boolean protectSocket(int socket) {
          return false;
        }
      };


      // The same provider instance goes to the ProbeRunner, the prober and NetworkDiagnostics. The
      // reportClient is shared by the uploader and the diagnostics, and the prober gets its own
      // single-thread scheduled executor.
      NetworkProber networkProber = new NetworkProber(
              new ProbeInterval(30L, TimeUnit.MINUTES.toSeconds(2)),
              controller.service,
              service,
              new ProbeRunner(
                      new HttpProbe(
                              httpSettings
                      ),
                      new DefaultNetworkProbeFactory().a(context, protector),
                      provider
                      ),
              provider,
              uploader,
              Executors.newSingleThreadScheduledExecutor()
      );
      new NetworkDiagnostics(networkProber, bus, provider, reportClient);

    }
  }

  /**
   * Static bridge that lets the anonymous provider call resolveServerName on the given component.
   */
  public static String resolveServer(
      SdkComponentImpl sdkComponent, CredentialsParser parser, Bundle extras) {
    return sdkComponent.resolveServerName(parser, extras);
  }

  public static CarrierVpnClient getVpnServiceOf(SdkComponentImpl sdkComponentImpl) {
    return sdkComponentImpl.vpnService;
  }

  /**
   * Walks every server in the parsed credentials and keeps the last non-null address. With no
   * credentials, or no server that has an address, the result stays the empty string. For example,
   * addresses null, "x", "y" give "y".
   */
  public final String resolveServerName(CredentialsParser parser, Bundle extras) {
    String server = "";
    com.anchorfree.partner.api.response.Credentials credentials = parser.readCredentials(extras);
    if (credentials != null) {
      for (CredentialsServer s : credentials.getServers()) {
        if (s.getAddress() != null) {
          server = s.getAddress();
        }
      }
    }
    return server;
  }

  /**
   * Acts only on events for this client's carrier. If a CarrierLoginEvent's a() equals the carrier
   * id, the loader's p is called with 0L. A StateSwitchEvent whose a().second has another carrier
   * id stops handling here.
   */
  private void onEvent(ClientInfo client, RemoteConfigLoader remoteConfigLoader, Object event) {
    if (event instanceof CarrierLoginEvent) {
      if (((CarrierLoginEvent) event).a().equals(client.getCarrierId())) {
        remoteConfigLoader.p(0L);
      }
    }

    if (event instanceof StateSwitchEvent) {
      if (!((StateSwitchEvent) event)
          .a()
          .second
          .getCarrierId()
          .equals(client.getCarrierId())) {
        return;
      }
      // The current state is fetched asynchronously. The session config is refreshed only when
      // a().first is CONNECTED and the state now reported is IDLE.
      VpnManager.getState(
          new ResultCallback<VPNState>() {
            @Override
            public void success(VPNState data) {
              if (((StateSwitchEvent) event).a().first == VPNState.CONNECTED
                  && data == VPNState.IDLE) {
                // updating session config
                UnifiedSdk.getInstance().sessionService.getCurrentConfig().continueWith(
                    task -> {
                      // A missing config does nothing. Otherwise the config is tagged with the
                      // reason "a_network" and pushed to the VPN client, and VoidCallback.EMPTY
                      // discards the outcome.
                      SessionConfig config = task.getResult();
                      if (config != null) {
                        config.updateReason("a_network");
                        vpnService.updateConfig(
                            config, VoidCallback.EMPTY);
                      }
                      return null;
                    }
                );
              }
            }

            @Override
            public void failure(VpnError error) {}
          });
    }
  }

  @Override
  public AuthApi getAuthApi() {
    return authApi;
  }

  @Override
  public VpnClient getService() {
    return vpnService;
  }
}
