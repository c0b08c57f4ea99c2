package app.sdk;

import com.anchorfree.toolkit.clz.ClassSpec;

import app.core.vpn.VpnService;

/** Makes the configured VPN service class; null when none is configured. */
public final class VpnServiceFactory {
    private VpnServiceFactory() {
    }

    public static VpnService create(ClassSpec spec) {
        if (spec == null) {
            return null;
        }
        try {
            // Needs a public no-argument constructor; any reflection failure gives null instead of
            // an exception.
            return (VpnService) Class.forName(spec.getClassName()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
