/*
 * Wraps a platform MediaBrowser for one service component, sending root hints that carry client
 * version 1 and this process's pid, with the callback's a object serving as the connection
 * callback.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat$Token;

import androidx.collection.ArrayMap;

public class d implements i_2 {
    public final Context a;
    public final MediaBrowser b;
    public k_2 f;
    public MediaSessionCompat$Token h;
    public final Bundle c;
    public final a_2 d = new a_2(this);
    public final ArrayMap e = new ArrayMap(0);
    public Messenger g;

    public d(Context context, ComponentName serviceComponent, c_2 callback) {
        this.a = context;
        Bundle rootHints = new Bundle();
        this.c = rootHints;
        rootHints.putInt("extra_client_version", 1);
        rootHints.putInt("extra_calling_pid", android.os.Process.myPid());
        // Set before the MediaBrowser is built, so the callback's b already points at this object.
        callback.b = this;
        MediaBrowser browser = new MediaBrowser(context, serviceComponent, (MediaBrowser.ConnectionCallback) callback.a, rootHints);
        this.b = browser;
    }
}
