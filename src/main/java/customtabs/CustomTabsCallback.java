/*
 * Defines the binder contract that a Custom Tabs service uses to report events back to its client.
 * Every method can run across processes, so each one declares RemoteException.
 * CustomTabsCallbackProxy turns calls into transactions, and CustomTabsCallbackStub turns them
 * back into calls.
 */
package customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {
    /**
     * Replacing each '$' with '.' gives the dotted interface name that both sides write and check
     * as the interface token.
     */
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    void onActivityResized(int height, int width, Bundle extras) throws RemoteException;

    void onExtraCallback(String str, Bundle bundle) throws RemoteException;

    Bundle onExtraCallbackWithResult(String str, Bundle bundle) throws RemoteException;

    void onMessageChannelReady(Bundle bundle) throws RemoteException;

    void onNavigationEvent(int i, Bundle bundle) throws RemoteException;

    void onPostMessage(String str, Bundle bundle) throws RemoteException;

    void onReady(Bundle bundle) throws RemoteException;

    void onRelationshipValidationResult(int i, Uri uri, boolean z, Bundle bundle) throws RemoteException;

    void onResized(int i, int i2, int i3, int i4, int i5, Bundle bundle) throws RemoteException;

    void onSessionReady(Bundle bundle) throws RemoteException;

    void onWarmupCompleted(Bundle bundle) throws RemoteException;
}
