package ads.internal.client;

import android.os.RemoteException;

import ads.wrapping.ObjectHandle;

/** Creates the offline utilities inside the ads module. */
public interface OfflineUtilsCreator {
    /**
     * Throws RemoteException when the Binder call into the ads module fails.
     */
    OfflineUtils newOfflineUtils(ObjectHandle context, AdapterCreator adapterCreator, int version) throws RemoteException;
}
