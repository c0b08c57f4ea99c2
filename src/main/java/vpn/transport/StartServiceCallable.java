/*
 * Stateless Callable, shared through a single instance, that invokes a static method on the VPN
 * service shadow activity and returns null.
 */
package vpn.transport;

import com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity;

import java.util.concurrent.Callable;

public final class StartServiceCallable implements Callable {

    public static final StartServiceCallable INSTANCE = new StartServiceCallable();

    @Override
    public final Object call() {
        StartVPNServiceShadowActivity.e();
        return null;
    }
}
