package app.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry map is shared by all implementations and is safe for concurrent access.
 */
public interface SdkComponent {

  // shared registry of component instances, keyed by string
  Map<String, SdkComponent> registry = new ConcurrentHashMap<>();

  AuthApi getAuthApi();

  VpnClient getService();
}
