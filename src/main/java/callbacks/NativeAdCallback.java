package callbacks;

/**
 * The owner handed to a native-ad load listener, chosen by kind: 8 is the Insta page's banner
 * native ad, whose listener keeps the loaded ad in InterstitialAdStore for the list ad slots.
 */
public final class NativeAdCallback {
    public final int kind;

    public NativeAdCallback(int kind) {
        this.kind = kind;
    }
}
