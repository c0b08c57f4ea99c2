/* Stand-in for the VPN SDK's com.anchorfree.sdk.NotificationConfig (not served by any registry): the VPN
 * notification's settings, written from the project's callers. */
package com.anchorfree.sdk;

public class NotificationConfig {
    public final String title;
    public final boolean disabled;

    public NotificationConfig(String title, boolean disabled) {
        this.title = title;
        this.disabled = disabled;
    }
}
