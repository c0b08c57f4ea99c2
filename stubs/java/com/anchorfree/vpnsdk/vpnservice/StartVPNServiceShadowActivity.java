/* Stand-in for the VPN SDK's com.anchorfree.vpnsdk.vpnservice.StartVPNServiceShadowActivity (not served by
 * any registry): the activity that asks the user's consent to the VPN (Android's VPN dialog) and then
 * starts the VPN service, written from the project's callers. */
package com.anchorfree.vpnsdk.vpnservice;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import vpn.transport.TunnelService;

public class StartVPNServiceShadowActivity extends Activity {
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
