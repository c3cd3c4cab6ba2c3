/*
 * Receives callback transactions on the local side; a subclass supplies the CustomTabsCallback
 * methods. onTransact checks the interface token, reads the arguments in the order
 * CustomTabsCallbackProxy wrote them and calls the matching method. asInterface gives callers a
 * CustomTabsCallback for any binder: either a local object or a new proxy around the binder.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;


public abstract class CustomTabsCallbackStub extends Binder implements CustomTabsCallback
{
    /**
     * A null binder yields null. A binder whose local interface lookup gives a CustomTabsCallback
     * is returned as is, which skips parcels entirely. Any other binder is wrapped in a proxy, and
     * its remote field is filled before the proxy is returned.
     */
    public static CustomTabsCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface(CustomTabsCallback.DESCRIPTOR);
        if (queryLocalInterface != null && queryLocalInterface instanceof CustomTabsCallback) {
            return (CustomTabsCallback) queryLocalInterface;
        }
        CustomTabsCallbackProxy proxy = new CustomTabsCallbackProxy();
        proxy.remote = iBinder;
        return proxy;
    }

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = CustomTabsCallback.DESCRIPTOR;
        // Codes 1 through 16777215 form the range for interface calls. enforceInterface throws if
        // the parcel's token differs from DESCRIPTOR, so a caller with the wrong token never
        // reaches the switch.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // This code lies above the checked range and is answered with the descriptor string, which
        // lets a caller ask which interface the binder serves.
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        }
        switch (i) {
            case 2:
                onNavigationEvent(parcel.readInt(), parcel.readTypedObject(Bundle.CREATOR));
                return true;
            case 3:
                onExtraCallback(parcel.readString(), parcel.readTypedObject(Bundle.CREATOR));
                return true;
            case 4:
                onReady(parcel.readTypedObject(Bundle.CREATOR));
                // Only codes 4, 5 and 7 write a status. These match the three methods the proxy
                // sends with flag 0 and a reply parcel; the one-way codes have no reply to fill.
                parcel2.writeNoException();
                return true;
            case 5:
                onPostMessage(parcel.readString(), parcel.readTypedObject(Bundle.CREATOR));
                parcel2.writeNoException();
                return true;
            case 6:
                onRelationshipValidationResult(parcel.readInt(), parcel.readTypedObject(Uri.CREATOR), parcel.readInt() != 0, parcel.readTypedObject(Bundle.CREATOR));
                return true;
            case 7:
                Bundle onExtraCallbackWithResult = onExtraCallbackWithResult(parcel.readString(), parcel.readTypedObject(Bundle.CREATOR));
                parcel2.writeNoException();
                // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the bundle as a
                // return value.
                parcel2.writeTypedObject(onExtraCallbackWithResult, 1);
                return true;
            case 8:
                onActivityResized(parcel.readInt(), parcel.readInt(), parcel.readTypedObject(Bundle.CREATOR));
                return true;
            case 9:
                onSessionReady(parcel.readTypedObject(Bundle.CREATOR));
                return true;
            case 10:
                onResized(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readTypedObject(Bundle.CREATOR));
                return true;
            case 11:
                onMessageChannelReady(parcel.readTypedObject(Bundle.CREATOR));
                return true;
            case 12:
                onWarmupCompleted(parcel.readTypedObject(Bundle.CREATOR));
                return true;
            default:
                // Codes not listed here go to Binder's own handling, which covers the framework's
                // standard codes.
                return super.onTransact(i, parcel, parcel2, i2);
        }
    }
}
