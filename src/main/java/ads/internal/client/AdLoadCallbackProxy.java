/*
 * Forwards ad-load outcomes over a binder to a remote callback, sending each event as a numbered
 * transaction whose parcel carries any arguments.
 */
package ads.internal.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.LoadAdError;

public final class AdLoadCallbackProxy extends ProxyBase implements AdLoadListener {
    public AdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final void onAdLoaded() {
        // Success is transaction 1 and carries no arguments.
        sendTransaction(1, obtainParcel());
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Parcel data = obtainParcel();
        // The error goes into the parcel before sending, so the receiver reads it as transaction
        // 2's only argument.
        ParcelHelper.writeParcelable(data, error);
        sendTransaction(2, data);
    }
}
