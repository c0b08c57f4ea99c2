/* Stand-in for the VPN SDK's com.anchorfree.sdk.UnifiedSDKConfig (not served by any registry): the SDK's
 * settings (on which thread callbacks run), written from the project's callers. */
package com.anchorfree.sdk;

import app.sdk.SdkConfigBuilder;

public class UnifiedSDKConfig {
    public enum CallbackMode { UI, BACKGROUND }

    private final CallbackMode mode;

    public UnifiedSDKConfig(SdkConfigBuilder builder) {
        this.mode = builder.callbackMode;
    }

    public CallbackMode getMode() {
        return mode;
    }
}
