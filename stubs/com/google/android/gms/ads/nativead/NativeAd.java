// Stand-in for Google Mobile Ads' NativeAd (not served): a loaded native ad with no content and
// no media; every asset getter returns null.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {

    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    // An image asset of a native ad.
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
