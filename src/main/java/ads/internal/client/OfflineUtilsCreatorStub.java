package ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;

/** Binder side of {@link OfflineUtilsCreator}. */
public final class OfflineUtilsCreatorStub {
    /**
     * This descriptor is the key asInterface passes to queryLocalInterface.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator";

    private OfflineUtilsCreatorStub() {
    }

    public static OfflineUtilsCreator asInterface(IBinder binder) {
        // Returns null both for a null binder and for a binder with no local interface under the
        // descriptor, such as one from another process, because no proxy is built here.
        IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof OfflineUtilsCreator ? (OfflineUtilsCreator) local : null;
    }
}
