package app.listeners;

import app.ads.AdCompleteCallback;

import keyboard.KeyboardConfig;

import android.util.Log;

import com.calrelia.themesManagmenet.manageDiy.CustomDiyActivity;
import com.calrelia.themesManagmenet.manageDiy.fragments.DummyKeyboardView;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.EditThemesCustom;

import callbacks.ItemClickListener;

import editor.EditorState;

import java.io.IOException;
import java.util.List;

import okhttp3.Authenticator;
import okhttp3.Dns;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * One class serves many callback interfaces; kind picks the branch in each switch, and any kind
 * without its own case takes the default branch. The library-internal interfaces (JSON reading,
 * label formatting, task continuations, player events) stand in CallbackHandlerLibraryCases, outside
 * the build.
 */
public final class CallbackHandler implements AdCompleteCallback, Authenticator, Dns, ItemClickListener {
    public final int kind;

    public CallbackHandler(int i) {
        this.kind = i;
    }

    @Override
    public void OnClick(int i) {
        // Only kind 10 updates the selection; every other kind just passes the index to
        // EditThemesCustom.
        switch (this.kind) {
            case 10:
                int defaultPosition = KeyboardConfig.DEFAULT_POSITION;
                Log.i("iamintlap", "selected asset cudt path = " + i);
                // Both positions are set before the refresh so the redrawn keyboard reads the new
                // index.
                EditorState.selectedPosition = i;
                DummyKeyboardView.selectedPosition = i;
                CustomDiyActivity.instance.refreshKeyboardView();
                return;
            default:
                EditThemesCustom.logSelectedAssetPath(i);
                return;
        }
    }

    @Override // okhttp3.Authenticator
    public Request authenticate(Route route, Response response) throws IOException {
        return Authenticator.NONE.authenticate(route, response);
    }

    @Override
    public void onComplete() {
        Log.d("iaminmc", "onInterAdDismiss.");
    }

    @Override // okhttp3.Dns
    public List lookup(String str) throws java.net.UnknownHostException {
        return Dns.SYSTEM.lookup(str);
    }
}
