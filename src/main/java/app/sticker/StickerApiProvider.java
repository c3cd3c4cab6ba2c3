package app.sticker;

import E4.j_2;

public final class StickerApiProvider extends j_2 implements D4.a_2 {
    public static final StickerApiProvider INSTANCE = new StickerApiProvider(0);

    public StickerApiProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object b() {
        return (StickerApi) ApiClient.retrofit.create(StickerApi.class);
    }
}
