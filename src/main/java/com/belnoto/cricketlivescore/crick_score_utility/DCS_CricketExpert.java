/*
 * The Application subclass. On start it records itself in a static field, installs an app-wide
 * Picasso, then assembles a VPN SDK and logs it in for the carrier named in string resources.
 * buildSdk binds each SDK part in the shared DepsLocator, then creates the UnifiedSdk, logs in,
 * and registers the carrier's component in a static registry. getRepository and Companion.getSdk
 * read that component, so they work only after onCreate. getPreferences opens the private
 * preference file named after the package.
 */
package com.belnoto.cricketlivescore.crick_score_utility;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.resource.ResourceImageLoader;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.vpnsdk.transporthydra.HydraTransport;
import com.cricteam.cricscore.live.R;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import app.core.sdk.locator.ServiceRegistry;
import app.core.service.VpnServiceApi;
import app.core.vpn.ClassValidatorFactory;
import app.core.vpn.credentials.CredentialsProvider;
import app.core.vpn.settings.ClientSettings;
import app.partner.info.InfoCache;
import app.sdk.AuthApi;
import app.sdk.BroadcastBus;
import app.sdk.BundleParser;
import app.sdk.CarrierRepository;
import app.sdk.CoreService;
import app.sdk.CredentialsParser;
import app.sdk.PrefsStore;
import app.sdk.RemoteConfigProvider;
import app.sdk.SdkComponent;
import app.sdk.SdkComponentImpl;
import app.sdk.SdkConfigBuilder;
import app.sdk.SdkHolder;
import app.sdk.ConnectivityMonitor;
import app.sdk.SessionService;
import app.sdk.UnifiedSdk;
import app.sdk.VpnController;
import app.sdk.deps.DepsLocator;
import app.vpn.credentials.SwitchableCredentialsSource;
import sdk.vpn.config.MessageConverter;
import sdk.vpn.core.transport.registry.TransportRegistry;
import vpn.transport.SwitchableTransport;

import com.squareup.picasso.Picasso;

/** The application: the instance the screens reach, and the app's preferences. */
public class DCS_CricketExpert extends Application {
    public static DCS_CricketExpert instance;

    /** The VPN SDK's component for the app's carrier, built in onCreate. */
    public SdkComponent sdk;

    public static DCS_CricketExpert getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first, so anything onCreate starts can already reach the application through
        // getInstance or Companion.
        instance = this;
        // Picasso.get() is this instance from here on, with the drawable resource loader among its handlers;
        // a second application object in one process (a test host) keeps the first instance.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).addRequestHandler(new ResourceImageLoader(this)).build());
        } catch (IllegalStateException alreadySet) {
        }
        buildSdk();
    }

    /**
     * Binds the VPN SDK's parts in its locator, builds the SDK and the component of the app's carrier, and
     * starts the carrier's session.
     */
    private void buildSdk() {
        // All binds come before the UnifiedSdk is made and logs in, so they are in place when it
        // does.
        DepsLocator deps = DepsLocator.instance();
        // This one Gson is shared by the locator, both parsers, the credentials provider and the
        // config loader factory.
        Gson gson = SwitchableCredentialsSource.createGson();
        PrefsStore prefs = new PrefsStore(this);
        deps.bind(Gson.class, gson);
        deps.bind(PrefsStore.class, prefs);
        // The same PrefsStore and CoreService instances are shared by the session service, the
        // carrier repository and the locator.
        CoreService core = new CoreService(this, prefs);
        SessionService sessions = new SessionService(core);
        deps.bind(SessionService.class, sessions);
        BroadcastBus bus = new BroadcastBus(this);
        deps.bind(BroadcastBus.class, bus);
        // The three transport names feed both the registry and the credentials provider, so the
        // two work from the same list.
        List<String> names = Arrays.asList("hydra", "openvpn_tcp", "openvpn_udp");
        TransportRegistry transports = new TransportRegistry(names);
        // Whatever params the factory is given, it returns a new HydraTransport. The one registry
        // is passed twice.
        SwitchableTransport transport = new SwitchableTransport((params, status, error, registry) -> new HydraTransport(),
                new MessageConverter(), transports, transports, null, null);
        deps.bind(VpnController.class, new VpnController(new VpnServiceApi(this, transport, bus)));
        deps.bind(BundleParser.class, new BundleParser(gson));
        deps.bind(CredentialsParser.class, new CredentialsParser(gson));
        deps.bind(ClassValidatorFactory.class, new ClassValidatorFactory());
        deps.bind(CredentialsProvider.class, new CredentialsProvider(gson, names));
        deps.bind(RemoteConfigProvider.class, new RemoteConfigProvider());
        deps.bind(ClientSettings.class, new ClientSettings(RemoteConfigRepository.b));
        deps.bind(CarrierRepository.class, new CarrierRepository(prefs, sessions));
        deps.bind(ConnectivityMonitor.class, new ConnectivityMonitor(this));
        deps.bind(ServiceRegistry.class, new ServiceRegistry(null));
        deps.bind(CoreService.class, core);
        deps.bind(InfoCache.class, new InfoCache());
        // This is a factory rather than an instance: each request builds a loader for the
        // ClientInfo given under the params key "client".
        deps.bindFactory(RemoteConfigLoader.class, params -> new RemoteConfigLoader((ClientInfo) params.get("client"), gson));
        SdkHolder.instance = new UnifiedSdk(this);

        // The carrier id and backend URL come from string resources, and one ClientInfo serves
        // both the login and the component.
        ClientInfo client = new ClientInfo(getString(R.string.vpn_carrier_id), getString(R.string.vpn_backend_url));
        UnifiedSDKConfig config = new SdkConfigBuilder().build();
        SdkHolder.instance.login(client.getCarrierId(), client, config);
        sdk = new SdkComponentImpl(client, config);
        // The component is also kept in the static registry under the carrier id, besides the sdk
        // field.
        SdkComponent.registry.put(client.getCarrierId(), sdk);
    }

    /** The partner backend of the app's carrier: sign-in and config. */
    public AuthApi getRepository() {
        return sdk.getAuthApi();
    }

    public static final class Companion {
        public static SdkComponent getSdk() {
            // This fails with a NullPointerException if it is called before the application's
            // onCreate has set instance.
            return instance.sdk;
        }
    }

    /** The app's own preferences, the file AdManager keeps its settings in. */
    public SharedPreferences getPreferences() {
        return getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    }
}
