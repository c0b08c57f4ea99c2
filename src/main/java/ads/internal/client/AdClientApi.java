package ads.internal.client;

import ads.wrapping.ObjectHandle;

/** The client API of the ads module (IClientApi). */
public interface AdClientApi {
    /**
     * Returns the offline utilities built over the wrapped context and the adapter creator.
     */
    OfflineUtils getOfflineUtils(ObjectHandle context, AdapterCreator adapterCreator, int version);
}
