/*
 * Calls a Custom Tabs service through its binder. Each method writes the interface token, then the
 * client's callback as a binder the service can call back through, then its other arguments, and
 * makes a blocking transact with a fixed code. The reply starts with a status that readException
 * turns back into an exception. An int follows, which becomes the boolean or int result. The
 * remote field must be set before any call.
 */
package customtabs;

import parcels.ParcelUtils;

import android.net.Uri;
import android.support.customtabs.ICustomTabsService;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CustomTabsServiceProxy implements ICustomTabsService {
    public IBinder remote;

    @Override
    public final boolean mayLaunchUrl(CustomTabsCallback callback, Uri uri) throws RemoteException {
        Parcel p = Parcel.obtain();
        Parcel q = Parcel.obtain();
        try {
            p.writeInterfaceToken(DESCRIPTOR);
            // writeStrongInterface writes callback.asBinder(), or a null binder when callback is
            // null.
            p.writeStrongInterface(callback);
            ParcelUtils.writeTypedObject(p, uri, 0);
            remote.transact(7, p, q, 0);
            q.readException();
            // Any nonzero reply int means true: 1 and -1 both give true, and 0 gives false.
            return q.readInt() != 0;
        } finally {
            q.recycle();
            p.recycle();
        }
    }

    @Override
    public final boolean newSession(CustomTabsCallback callback) throws RemoteException {
        Parcel p = Parcel.obtain();
        Parcel q = Parcel.obtain();
        try {
            p.writeInterfaceToken(DESCRIPTOR);
            p.writeStrongInterface(callback);
            remote.transact(3, p, q, 0);
            q.readException();
            return q.readInt() != 0;
        } finally {
            q.recycle();
            p.recycle();
        }
    }

    @Override
    public final boolean newSessionWithExtras(CustomTabsCallback callback, Bundle bundle) throws RemoteException {
        Parcel p = Parcel.obtain();
        Parcel q = Parcel.obtain();
        try {
            p.writeInterfaceToken(DESCRIPTOR);
            p.writeStrongInterface(callback);
            ParcelUtils.writeTypedObject(p, bundle, 0);
            remote.transact(10, p, q, 0);
            q.readException();
            return q.readInt() != 0;
        } finally {
            q.recycle();
            p.recycle();
        }
    }

    @Override
    public final boolean requestChannel(CustomTabsCallback callback, Uri uri, Bundle bundle) throws RemoteException {
        Parcel p = Parcel.obtain();
        Parcel q = Parcel.obtain();
        try {
            p.writeInterfaceToken(DESCRIPTOR);
            p.writeStrongInterface(callback);
            ParcelUtils.writeTypedObject(p, uri, 0);
            ParcelUtils.writeTypedObject(p, bundle, 0);
            remote.transact(11, p, q, 0);
            q.readException();
            return q.readInt() != 0;
        } finally {
            q.recycle();
            p.recycle();
        }
    }

    @Override
    public final boolean keepAliveSession(long j) {
        try {
            Parcel p = Parcel.obtain();
            Parcel q = Parcel.obtain();
            try {
                p.writeInterfaceToken(DESCRIPTOR);
                p.writeLong(j);
                remote.transact(2, p, q, 0);
                q.readException();
                return q.readInt() != 0;
            } finally {
                q.recycle();
                p.recycle();
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw here only tells the compiler that the method ends
            // on this path.
            throw rethrow(thrown);
        }
    }

    @Override
    public final int warmupSession(CustomTabsCallback callback, String str, Bundle bundle) throws RemoteException {
        Parcel p = Parcel.obtain();
        Parcel q = Parcel.obtain();
        try {
            p.writeInterfaceToken(DESCRIPTOR);
            p.writeStrongInterface(callback);
            p.writeString(str);
            ParcelUtils.writeTypedObject(p, bundle, 0);
            remote.transact(8, p, q, 0);
            q.readException();
            // The reply int is returned as the service sent it, with no mapping.
            return q.readInt();
        } finally {
            q.recycle();
            p.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return remote;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable is thrown as it is, and
        // callers are not required to declare it.
        throw (T) thrown;
    }
}
