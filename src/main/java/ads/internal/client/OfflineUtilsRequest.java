/*
 * Creates an offline utilities object for a context and adapter creator. It either loads a remote
 * creator by class name or asks a supplied client API, and the default creation path gives null.
 * The helper passed to the constructor is not kept.
 */
package ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import ads.wrapping.ObjectHandle;
import ads.wrapping.ObjectHandles;

public final class OfflineUtilsRequest extends BaseStub {
    public final Context context;
    public final AdapterCreator adapterCreator;

    public OfflineUtilsRequest(AdClientHelper helper, Context context, AdapterCreator adapterCreator) {
        super();
        this.context = context;
        this.adapterCreator = adapterCreator;
    }

    @Override // ads.internal.client.BaseStub
    public final Object createDefault() {
        return null;
    }

    @Override // ads.internal.client.BaseStub
    public final Object createOfflineUtils() {
        // The context is wrapped in an ObjectHandle so it can cross to the remote creator.
        ObjectHandle wrappedContext = ObjectHandles.wrap(this.context);
        OfflineUtils offlineUtils = null;
        try {
            // The loader finds the creator by class name and adapts its binder with the stub's
            // asInterface before newOfflineUtils runs.
            offlineUtils = ((OfflineUtilsCreator) RemoteCreatorLoader.load(this.context, "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl", OfflineUtilsCreatorStub::asInterface))
                    .newOfflineUtils(wrappedContext, this.adapterCreator, 213806000);
        } catch (RemoteCreatorLoadException | RemoteException | NullPointerException e) {
        }
        // This stays null when loading fails, the remote call throws RemoteException, or a
        // NullPointerException occurs, because the catch leaves it unset.
        return offlineUtils;
    }

    @Override // ads.internal.client.BaseStub
    public final Object createOfflineUtilsWithLoader(AdClientApi clientApi) {
        // It takes the same arguments as the loaded path, but any exception from this call reaches
        // the caller.
        return clientApi.getOfflineUtils(ObjectHandles.wrap(this.context), this.adapterCreator, 213806000);
    }
}
