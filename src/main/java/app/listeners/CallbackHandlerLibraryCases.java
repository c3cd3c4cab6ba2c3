// The library-internal parts of CallbackHandler, moved here as they stand: they serve interfaces
// of inlined library internals (JSON reading, label formatting, task continuations, player events)
// whose classes the first commit lacks, so this file stays outside the build.
package app.listeners;

import shared.EncoderHolder;
import shared.SharedState;

import app.ads.AdCompleteCallback;

import keyboard.KeyboardConfig;

import sync.SyncRequest;
import sync.SyncResult;

import android.util.JsonReader;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.protobuf.j_2;
import com.calrelia.themesManagmenet.manageDiy.CustomDiyActivity;
import com.calrelia.themesManagmenet.manageDiy.fragments.DummyKeyboardView;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.EditThemesCustom;

import formatting.LabelFormatter;

import callbacks.ItemClickListener;
import callbacks.ValueConsumer;

import editor.EditorState;

import encoding.ObjectEncoder;

import events.EventRecord;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import messages.ProtoMessage;

import records.ReportRecord;

import playback.ListenerEvent;

import player.PlayerListener;

import media.IntHandler;

import transport.ReportTransport;

/**
 * Holds one kind that picks the branch in apply and both then methods, while accept and invoke
 * hand kind itself on as an int; read ignores it.
 */
public final class CallbackHandlerLibraryCases implements JsonObjectReader , LabelFormatter , Continuation , SuccessContinuation , ListenerEvent , ValueConsumer {
    public final int kind;

    public CallbackHandlerLibraryCases(int i) {
        this.kind = i;
    }
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        // Every kind parses the same way, so the reader is passed straight through.
        return JsonTransform.parse(jsonReader);
    }

    @Override
    public void accept(Object obj) {
        ((IntHandler) obj).handle(this.kind);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                // The cast throws ClassCastException for any other type; the getClass call on
                // converter throws NullPointerException while converter is null, before any
                // encoding happens.
                ReportRecord record = (ReportRecord) obj;
                ReportTransport.converter.getClass();
                return JsonTransform.jsonEncoder.toJson(record).getBytes(Charset.forName("UTF-8"));
            case 4:
                EventRecord event = (EventRecord) obj;
                // getClass makes a null event fail with NullPointerException here rather than
                // inside the encoder.
                event.getClass();
                ObjectEncoder encoder = EncoderHolder.encoder;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(event, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            default:
                com.google.protobuf.t_2 message = (ProtoMessage) obj;
                message.getClass();
                try {
                    // The array length comes from message.i(null). The same array and its length
                    // go to j_2, and message.j then writes into it.
                    byte[] bytes = new byte[message.i(null)];
                    j_2 output = new j_2(bytes, bytes.length);
                    message.j(output);
                    // The bytes are returned only when bytes.length minus output.f is zero; any
                    // other value throws IllegalStateException.
                    if (bytes.length - output.f == 0) {
                        return bytes;
                    }
                    throw new IllegalStateException("Did not write as much data as expected.");
                } catch (IOException e) {
                    // A checked IOException is rethrown unchecked, with the class name in the
                    // message and the cause kept.
                    throw new RuntimeException("Serializing " + ProtoMessage.class.getName() + " to a byte array threw an IOException (should never happen).", e);
                }
        }
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerListener) obj).onRepeatModeChanged(this.kind);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        // Kind 6 casts to SyncRequest and any other kind to SyncResult. A wrong type fails the
        // cast, but the value is otherwise unused and both branches return a task already
        // completed with null.
        switch (this.kind) {
            case 6:
                SyncRequest request = (SyncRequest) obj;
                return Tasks.forResult(null);
            default:
                SyncResult result = (SyncResult) obj;
                return Tasks.forResult(null);
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // The task is never read. Kind 2 yields 403 and any other kind yields -1; reading
        // SharedState.marker leaves the result unchanged.
        switch (this.kind) {
            case 2:
                Object marker = SharedState.marker;
                return 403;
            default:
                Object defaultMarker = SharedState.marker;
                return -1;
        }
    }
}
