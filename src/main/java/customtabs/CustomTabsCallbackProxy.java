/*
 * Sends callback events to a remote binder. Each method packs its arguments into a Parcel behind
 * the DESCRIPTOR token, then calls transact with a fixed code that CustomTabsCallbackStub switches
 * on. Most calls pass flag 1 with no reply parcel, so they return without waiting. onReady,
 * onPostMessage and onExtraCallbackWithResult pass flag 0, wait for the reply and rethrow any
 * exception the receiver reported. The remote field must be set before any call, as
 * CustomTabsCallbackStub.asInterface does.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;


public final class CustomTabsCallbackProxy implements CustomTabsCallback {
    /**
     * Every method uses this binder without a null check, so a call made before it is assigned
     * throws NullPointerException.
     */
    public IBinder remote;

    @Override
    public final void onNavigationEvent(int i, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeInt(i);
            // writeTypedObject writes a presence marker ahead of the Bundle, so a null bundle
            // arrives as null at the stub's readTypedObject.
            obtain.writeTypedObject(bundle, 0);
            // Flag 1 is IBinder.FLAG_ONEWAY: the call returns once the transaction is queued, and
            // an exception thrown by the receiver never reaches this caller.
            remote.transact(2, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onExtraCallback(String str, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeString(str);
            obtain.writeTypedObject(bundle, 0);
            remote.transact(3, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final Bundle onExtraCallbackWithResult(String str, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeString(str);
            obtain.writeTypedObject(bundle, 0);
            // Flag 0 blocks until the stub has run. readException must come before readTypedObject
            // because the stub writes its status ahead of the result.
            remote.transact(7, obtain, obtain2, 0);
            obtain2.readException();
            // Yields null when the stub's implementation returned null, because the stub writes
            // the result with its own presence marker.
            return obtain2.readTypedObject(Bundle.CREATOR);
        } finally {
            // Both parcels are recycled in finally, so they go back to the pool even when transact
            // or readException throws.
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void onSessionReady(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeTypedObject(bundle, 0);
            remote.transact(9, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onActivityResized(int i, int i2, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeInt(i);
            obtain.writeInt(i2);
            obtain.writeTypedObject(bundle, 0);
            remote.transact(8, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onMessageChannelReady(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeTypedObject(bundle, 0);
            remote.transact(11, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onPostMessage(String str, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeString(str);
            obtain.writeTypedObject(bundle, 0);
            remote.transact(5, obtain, obtain2, 0);
            // The reply carries only the status, so the call ends after readException.
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void onRelationshipValidationResult(int i, Uri uri, boolean z, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeInt(i);
            obtain.writeTypedObject(uri, 0);
            // The stub decodes this int with != 0, so 1 and 0 come back as true and false.
            obtain.writeInt(z ? 1 : 0);
            obtain.writeTypedObject(bundle, 0);
            remote.transact(6, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final void onReady(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeTypedObject(bundle, 0);
            remote.transact(4, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void onWarmupCompleted(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            obtain.writeTypedObject(bundle, 0);
            remote.transact(12, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void onResized(int i, int i2, int i3, int i4, int i5, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(DESCRIPTOR);
            // The five ints must stay in this order, because the stub reads them by position into
            // the same parameters.
            obtain.writeInt(i);
            obtain.writeInt(i2);
            obtain.writeInt(i3);
            obtain.writeInt(i4);
            obtain.writeInt(i5);
            obtain.writeTypedObject(bundle, 0);
            remote.transact(10, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }
}
