/*
 * Answers isOnline from Android's ConnectivityManager: online only when there is an active network
 * and it reports itself connected.
 */
package app.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The network state the remote-file loads wait for. */
public class ConnectivityMonitor implements NetworkMonitor {
    public final Context context;

    public ConnectivityMonitor(Context context) {
        this.context = context;
    }

    @Override
    public boolean isOnline() {
        // getActiveNetworkInfo gives null when no network is active, which the null check turns
        // into offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
