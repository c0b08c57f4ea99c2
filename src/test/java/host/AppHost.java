package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

import standin.StandInServer;
import vpn.transport.TunnelService;

/**
 * The host's part for the start and the tests: the stand-in servers on 127.0.0.1 with the JVM's
 * http(s) URL connections routed to them, a signing certificate for the app, as an installed app
 * has (Robolectric's package manager gives none), and the app's VPN service, created as Android creates a
 * started service (Robolectric's startService creates none), with the user's consent to the VPN.
 */
public final class AppHost {
    private AppHost() {
    }

    public static String start() {
        // Retrofit posts its answers to the main looper only on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        String base = StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // A fixed certificate, so that code reading the package's signatures finds one, as it
        // would on a device.
        info.signatures = new Signature[]{new Signature("3082016a30820113a003020102")};
        Robolectric.buildService(TunnelService.class).create();
        // A null prepare result is how VpnService.prepare reports consent already given.
        ShadowVpnService.setPrepareResult(null);
        return base;
    }
}
