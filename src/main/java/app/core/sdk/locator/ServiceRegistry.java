package app.core.sdk.locator;

import com.anchorfree.toolkit.clz.ClassSpec;

/** The VPN service class the app configured, if any. */
public class ServiceRegistry {
    public final ClassSpec serviceConfig;

    /**
     * Holds null when no service class was configured.
     */
    public ServiceRegistry(ClassSpec serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    public ClassSpec getServiceConfig() {
        return serviceConfig;
    }
}
