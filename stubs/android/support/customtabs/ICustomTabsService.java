// Stand-in for androidx.browser's ICustomTabsService (the Binder interface of a custom-tabs
// service) that takes the app's customtabs.CustomTabsCallback; the served one takes its own
// ICustomTabsCallback.
package android.support.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import customtabs.CustomTabsCallback;

public interface ICustomTabsService extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

    boolean keepAliveSession(long timeMillis) throws RemoteException;

    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    boolean mayLaunchUrl(CustomTabsCallback callback, Uri url) throws RemoteException;

    int warmupSession(CustomTabsCallback callback, String origin, Bundle extras) throws RemoteException;

    boolean newSessionWithExtras(CustomTabsCallback callback, Bundle extras) throws RemoteException;

    boolean requestChannel(CustomTabsCallback callback, Uri url, Bundle extras) throws RemoteException;
}
