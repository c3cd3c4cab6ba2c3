/*
 * One-argument function object whose mode picks one of several unrelated small jobs. Mode 0 loads
 * a sticker image from the app's assets and adds it to the edit activity's sticker view. Modes 1
 * to 3 format values into strings. Mode 6 maps a Throwable through another function and keeps the
 * result only when its message matches. The remaining modes treat the argument as a Throwable and
 * cancel or resume the target through the overload below. The target's expected type changes with
 * the mode, and a mismatched pair fails with ClassCastException.
 */
package app.imagesave;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.calrelia.instamodule.activities.InstaEditActivity;
import com.calrelia.instamodule.sticker.StickerView;


import kotlin.ResultKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CancellableContinuation;
import stickers.DrawableSticker;
import kotlin.Result.Failure;
import kotlin.Unit;
import java.util.concurrent.Future;
import android.os.CancellationSignal;
import kotlin.collections.AbstractCollection;

import java.io.IOException;
import java.io.InputStream;

public final class InstaEditInvokeFunction extends Lambda implements Function1 {
    public final int mode;
    public final Object target;

    public InstaEditInvokeFunction(Object target, int mode) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        Object target = this.target;
        switch (i) {
            case 0:
                String stickerPath = (String) obj;
                Intrinsics.checkNotNullParameter(stickerPath, "stickerPath");
                Log.d("EditActivity", "Clicked sticker: ".concat(stickerPath));
                InstaEditActivity activity = (InstaEditActivity) target;
                int h = InstaEditActivity.DEFAULT_FLAG;
                Bitmap bitmap;
                try {
                    // The path is resolved under the assets 'stickers/' folder, and
                    // try-with-resources closes the stream even if decoding throws.
                    try (InputStream stream = activity.getAssets().open("stickers/".concat(stickerPath))) {
                        bitmap = BitmapFactory.decodeStream(stream);
                    }
                } catch (IOException e) {
                    Log.e("EditActivity", "Error loading sticker bitmap: ".concat(stickerPath), e);
                    bitmap = null;
                }
                if (bitmap != null) {
                    DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(activity.getResources(), bitmap));
                    StickerView stickerView = activity.stickerView;
                    if (stickerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("stickerView");
                        throw null;
                    }
                    stickerView.addSticker(drawableSticker);
                    Log.d("EditActivity", "Sticker added to StickerView: ".concat(stickerPath));
                } else {
                    Log.e("EditActivity", "Failed to load sticker bitmap: ".concat(stickerPath));
                }
                return unit;
            case 1:
                // The target is the collection being printed. An element that is that same
                // collection prints as '(this Collection)', so a collection that contains itself
                // does not recurse without end.
                return obj == (AbstractCollection) target ? "(this Collection)" : String.valueOf(obj);
            case 2:
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "line");
                // Puts the target prefix before each line; with prefix '  ' and line 'a' the
                // result is '  a'.
                return new StringBuilder().append((String) target).append(line).toString();
            case 3:
                IntProgression range = (IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                CharSequence sequence = (CharSequence) target;
                Intrinsics.checkNotNullParameter(sequence, "<this>");
                // IntRange's last is inclusive while subSequence's end is exclusive, hence the +1:
                // range 2..4 on 'abcdef' gives 'cde'.
                int end = range.getLast() + 1;
                return sequence.subSequence(range.getFirst(), end).toString();
            case 4:
                // Modes 4, 5 and 7 and the default return Unit after the overload below does their
                // work.
                invoke((Throwable) obj);
                return unit;
            case 5:
                invoke((Throwable) obj);
                return unit;
            case 6:
                Throwable error = (Throwable) obj;
                Function1 adapt = (Function1) target;
                Object result;
                try {
                    // The target function maps the error to a new Throwable.
                    Throwable mapped = (Throwable) adapt.invoke(error);
                    result = mapped;
                    // Keep the mapped exception only if it carries the original message
                    if (!Intrinsics.areEqual(error.getMessage(), mapped.getMessage()) && !Intrinsics.areEqual(mapped.getMessage(), error.toString())) {
                        result = null;
                    }
                } catch (Throwable th) {
                    // Any throw from the mapping is wrapped as a failure, including the
                    // NullPointerException from a null result, and the return below turns a
                    // failure into null.
                    result = ResultKt.createFailure(th);
                }
                return (Throwable) (!(result instanceof Failure) ? result : null);
            case 7:
                invoke((Throwable) obj);
                return unit;
            default:
                invoke((Throwable) obj);
                return unit;
        }
    }

    /**
     * Mode 4 resumes the continuation with Unit, mode 5 cancels the Future without interrupting a
     * running task, mode 7 cancels the signal, and the default cancels the token source. The
     * Throwable argument itself is never read.
     */
    public final void invoke(Throwable it) {
        int i = this.mode;
        Object target = this.target;
        switch (i) {
            case 4:
                ((CancellableContinuation) target).resumeWith(Unit.INSTANCE);
                return;
            case 5:
                ((Future) target).cancel(false);
                return;
            case 7:
                ((CancellationSignal) target).cancel();
                return;
            default:
                ((CancellationTokenSource) target).cancel();
                return;
        }
    }
}
