/*
 * One class whose payload object and count integer serve several unrelated roles, chosen by the
 * constructor used. It can act as a varint reader over a byte buffer, a growable list of longs, a
 * lazily loaded codec list, a bitmap-to-bytes transcoder for Glide, a task completion listener, or
 * a source for ModeSetting. Each method casts payload to the type its role needs, so a method that
 * does not match how the instance was built fails with ClassCastException. count means list size,
 * bytes consumed, codec list kind, compression quality or listener id, depending on the role.
 */
package app.ui.handlers;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import codecs.CodecListSource;

import kotlin.ResultKt;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.calrelia.themesManagmenet.CustomSplashActivity;

import bytes.ParsableBytes;

import config.Mode;
import config.ModeSetting;

import kotlinx.coroutines.CancellableContinuation;

import extract.ExtractorSource;

import java.io.IOException;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Arrays;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class MultiPurposeHelper implements OnCompleteListener, ResourceTranscoder, CodecListSource {
    public Object payload;
    public int count;

    private void initFields(Object value, int size) {
        this.count = size;
        this.payload = value;
    }

    /**
     * Type codes are handled in initByType; count stays 0 unless that method sets it.
     */
    public MultiPurposeHelper(int type) {
        this.initByType(type);
    }

    public MultiPurposeHelper() {
    }

    // The type selects which payload this helper wraps.
    private void initByType(int type) {
        // Type 2 gives an 8-byte buffer for readVarInt, 7 a Mode for buildConfig, 4 a 32-slot long
        // list, 5 leaves payload null for the codec methods, and anything else JPEG at quality 100
        // for transcode.
        if (type != 2) {
            if (type != 7) {
                if (type != 4) {
                    if (type != 5) {
                        this.initFields(Bitmap.CompressFormat.JPEG, 100);
                        return;
                    }
                    return;
                }
                this.payload = new long[32];
                return;
            }
            this.payload = Mode.DEFAULT;
            return;
        }
        this.payload = new ParsableBytes(8);
    }

    /**
     * For onComplete, count 0 expects a CustomSplashActivity payload and any other count a
     * CancellableContinuation.
     */
    public MultiPurposeHelper(Object payload, int count) {
        this.initFields(payload, count);
    }

    /**
     * Gives a Mode.DEFAULT payload with count 0, ready for buildConfig.
     */
    public static MultiPurposeHelper createDefault() {
        return new MultiPurposeHelper(7);
    }

    @Override
    public MediaCodecInfo getCodecInfo(int i) {
        // Codec infos are fetched on first use and cached in payload, with count selecting the
        // MediaCodecList kind (0 for regular codecs when built with type 5). No range check is
        // made, so an index past the list throws ArrayIndexOutOfBoundsException.
        MediaCodecInfo[] mediaCodecInfo = (MediaCodecInfo[])this.payload;
        if (mediaCodecInfo == null) {
            this.payload = new MediaCodecList(this.count).getCodecInfos();
        }
        mediaCodecInfo = (MediaCodecInfo[])this.payload;
        return mediaCodecInfo[i];
    }

    /**
     * Doubles the array when full. With the 32-slot start, the 33rd value first copies into a
     * 64-slot array; count holds the number of stored values.
     */
    public void append2(long l) {
        int i = this.count;
        long[] arrl = (long[])this.payload;
        if (i == arrl.length) {
            this.payload = Arrays.copyOf((long[])arrl, i * 2);
        }
        arrl = (long[])this.payload;
        i = this.count;
        this.count = i + 1;
        arrl[i] = l;
    }

    public ModeSetting buildConfig() {
        return new ModeSetting(this.count, (Mode)this.payload);
    }

    @Override
    public boolean supportsFeature(String string, String string2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(string);
    }

    public long getLong(int i) {
        // Bounds are checked against count, not the array length, so spare capacity slots cannot
        // be read.
        if (i < 0 || i >= this.count) {
            int n = this.count;
            String message = new StringBuilder(46).append("Invalid index ").append(i).append(", size is ").append(n)
                    .toString();
            throw new IndexOutOfBoundsException(message);
        }
        return ((long[])this.payload)[i];
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // Compresses the bitmap with the payload format and count as quality, recycles the
        // incoming resource, and wraps the bytes. The default construction gives JPEG at 100.
        Bitmap bitmap = (Bitmap)resource.get();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress((Bitmap.CompressFormat)this.payload, this.count, byteArrayOutputStream);
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }

    @Override
    public boolean isFeatureRequired(String string, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(string);
    }

    @Override
    public int getCodecCount() {
        // Same lazy load as getCodecInfo; whichever of the two is called first triggers it.
        MediaCodecInfo[] mediaCodecInfo = (MediaCodecInfo[])this.payload;
        if (mediaCodecInfo == null) {
            this.payload = new MediaCodecList(this.count).getCodecInfos();
        }
        return ((MediaCodecInfo[])this.payload).length;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    // Reads a length-prefixed variable-size integer; the leading set bit of the first byte gives the extra byte count.
    public long readVarInt(ExtractorSource input) throws IOException {
        byte[] buffer = ((ParsableBytes)this.payload).data;
        input.readBytes(buffer, 0, 1, false);
        int firstByte = ((ParsableBytes)this.payload).data[0] & 255;
        // A zero first byte has no marker bit. It is reported as Long.MIN_VALUE after one byte is
        // consumed, and count is left unchanged.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        // Example: first byte 0x41 stops at mask 0x40 with one extra byte, and value starts as
        // 0x01. A next byte of 0x02 gives 0x0102, which is 258, and count rises by 2. A nonzero
        // byte ends the loop within seven shifts, so the extra bytes fit the 8-byte buffer.
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            ++extraBytes;
        }
        int value = firstByte & ~mask;
        input.readBytes(((ParsableBytes)this.payload).data, 1, extraBytes, false);
        for (int index = 0; index < extraBytes; ++index) {
            byte[] data = ((ParsableBytes)this.payload).data;
            value = (data[index + 1] & 255) + (value << 8);
        }
        // count accumulates the total bytes read across calls.
        this.count = this.count + extraBytes + 1;
        return value;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // count acts as a listener id here.
        int id = this.count;
        Object obj1 = this.payload;
        switch (id) {
            case 0: {
                Log.d("RemoteConfigTesting", "fetchWelcome() onComplete =  ");
                // On a successful fetch the splash activity loads the fetched values. Exceptions
                // from that are logged and swallowed, and a failed fetch is only logged.
                if (task.isSuccessful()) {
                    Log.d("RemoteConfigTesting", "enter if task.isSuccessful()   : ");
                    try {
                        Log.d("RemoteConfigTesting", "fetchWelcome() task.isSuccessful() try  ");
                        ((CustomSplashActivity) obj1).loadRemoteConfigValues();
                        return;

                    } catch (Exception e) {
                        Log.d("RemoteConfigTesting", "task.isSuccessful() failed Exception = " + e);
                    }
                } else {
                    Log.d("RemoteConfigTesting", "Fetch failed");
                }
                return;
            }
            default: {
                // Resumes the waiting coroutine. A task exception resumes it with a failure, a
                // cancelled task without an exception cancels it, and otherwise the task result
                // resumes it.
                Exception exception = task.getException();
                if (exception == null) {
                    if (task.isCanceled()) {
                        ((CancellableContinuation) obj1).cancel(null);
                    } else {
                        ((CancellableContinuation) obj1).resumeWith(task.getResult());
                    }
                } else {
                    ((CancellableContinuation) obj1).resumeWith(ResultKt.createFailure(exception));
                }
                return;
            }
        }
    }

}
