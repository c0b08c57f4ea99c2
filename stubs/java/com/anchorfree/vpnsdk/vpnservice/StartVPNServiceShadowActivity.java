/* Stand-in for the VPN SDK's com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity (not served by
 * any registry): the activity that asks the user's consent to the VPN (Android's VPN dialog) and then
 * starts the VPN service, written from the project's callers. */
package com.anchorfree.vpnsdk.vpnservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import app.sdk.UnifiedSdk;
import vpn.transport.TunnelService;

public class StartVPNServiceShadowActivity extends Activity {
    /** Opens this activity from the app's context, to ask the consent. */
    public static void e() {
        Context context = UnifiedSdk.getAppContext();
        context.startActivity(new Intent(context, StartVPNServiceShadowActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent consent = VpnService.prepare(this);
        if (consent == null) {
            onActivityResult(0, RESULT_OK, null);
        } else {
            startActivityForResult(consent, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            startService(new Intent(this, TunnelService.class));
        }
        finish();
    }
}
