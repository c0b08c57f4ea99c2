/* Stand-in for the VPN SDK's hydra transport (not served by any registry; no VPN protocol or tunnel is
 * rebuilt): given the credentials' servers, it asks each server to accept the session's transport, trying the
 * transport and then its fallbacks in order, and on the first that accepts establishes the tunnel interface
 * through the tunnel factory (the VPN service) and reports connected, or reports the error. */
package com.anchorfree.vpnsdk.transporthydra;

import android.os.ParcelFileDescriptor;

import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import sdk.vpn.core.errors.TunnelException;
import vpn.transport.Transport;
import vpn.transport.TunnelFactory;

public class HydraTransport extends Transport {
    private volatile ConnectionStatus status = ConnectionStatus.empty();
    private volatile boolean connected;
    /** The transport config of the last start (the bypass rules among it). */
    public volatile JSONObject lastConfig;
    /** The tunnel interface while connected. */
    public volatile ParcelFileDescriptor tunnel;

    @Override
    public void start(Credentials credentials, TunnelFactory tunnelFactory) throws TunnelException {
        try {
            JSONObject config = new JSONObject(credentials.k);
            lastConfig = config;
            List<String> transports = new ArrayList<>();
            transports.add(config.getString("transport"));
            JSONArray fallback = config.optJSONArray("fallback");
            for (int i = 0; fallback != null && i < fallback.length(); i++) {
                if (!transports.contains(fallback.getString(i))) {
                    transports.add(fallback.getString(i));
                }
            }
            JSONArray servers = config.getJSONArray("servers");
            for (String transport : transports) {
                for (int i = 0; i < servers.length(); i++) {
                    String address = servers.getJSONObject(i).getString("address");
                    HttpURLConnection connection = (HttpURLConnection) new URL("http://" + address + "/vpn/connect?transport=" + transport).openConnection();
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        tunnel = tunnelFactory.establish(tunnelFactory.createBuilder(credentials));
                        status = new ConnectionStatus(transport, address);
                        connected = true;
                        return;
                    }
                }
            }
            throw new TunnelException("No server accepted the session", null);
        } catch (TunnelException e) {
            throw e;
        } catch (Exception e) {
            throw new TunnelException("Server not reachable: " + e.getMessage(), e);
        }
    }

    @Override
    public void stop() {
        try {
            if (tunnel != null) {
                tunnel.close();
            }
        } catch (java.io.IOException ignored) {
        }
        tunnel = null;
        connected = false;
        status = ConnectionStatus.empty();
    }

    @Override
    public ConnectionStatus getStatus() {
        return status;
    }

    @Override
    public String getTransportName() {
        return "hydra";
    }

    @Override
    public boolean isConnected() {
        return connected;
    }
}
