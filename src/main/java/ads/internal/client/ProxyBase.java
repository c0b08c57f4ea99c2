/*
 * Sends Binder calls for subclasses: obtainParcel starts the request with the interface token, the
 * subclass writes its arguments, and sendTransaction sends it with a code.
 */
package ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of a Binder interface: each call is a transaction to the remote object under its descriptor. */
public class ProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public ProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        // The token has to come first, since the receiving side reads it before any argument.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Recycles the data parcel, so the caller must not touch it afterwards; flags of 0 make the
     * call wait for the reply.
     */
    protected final void sendTransaction(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply.
            reply.readException();
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
