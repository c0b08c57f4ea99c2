/*
 * Holds the callback mode, UI by default, and passes itself to UnifiedSDKConfig on build.
 */
package app.sdk;

import com.anchorfree.sdk.UnifiedSDKConfig;

public class SdkConfigBuilder {

  public UnifiedSDKConfig.CallbackMode callbackMode = UnifiedSDKConfig.CallbackMode.UI;

  public SdkConfigBuilder() {}

  public UnifiedSDKConfig build() {
    return new UnifiedSDKConfig(this);
  }
}
