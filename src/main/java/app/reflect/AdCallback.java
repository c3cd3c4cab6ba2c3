package app.reflect;

import app.ads2.NativeAdHolder;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A loaded native ad, chosen by kind: 3 the fonts page's ad, kept as the refreshed ad that the
 * bios list shows in its ad rows.
 */
public final class AdCallback {
    public final int kind;
    public final Object target;

    public AdCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onNativeAdLoaded(NativeAd nativeAd) {
        switch (kind) {
            case 3:
                NativeAdHolder.refreshAd = nativeAd;
                break;
        }
    }
}
