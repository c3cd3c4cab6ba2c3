/*
 * No-argument function whose invoke creates the StickerApi implementation from ApiClient's
 * Retrofit; ApiClient wraps the shared INSTANCE in a lazy value, so it runs at most once.
 */
package app.sticker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StickerApiProvider extends Lambda implements Function0 {
    public static final StickerApiProvider INSTANCE = new StickerApiProvider(0);

    public StickerApiProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return (StickerApi) ApiClient.retrofit.create(StickerApi.class);
    }
}
