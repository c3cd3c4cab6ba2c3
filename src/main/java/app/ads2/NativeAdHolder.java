/*
 * Keeps the screens' native ads in static fields and loads a fresh ad into an activity's
 * adContainer. loadAd2 inflates the ad layout and fills its headline through populateAdView. It
 * then makes the new ad the current applyAd, destroying the one it replaces, and puts the view
 * into the container. An ad is also destroyed when its view detaches after the activity is
 * destroyed.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calrelia.stylishkeyboard.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The native ads the screens show, one static per place: the keyboard-themes tabs, the DIY hub,
 * the refreshed ad of the lists; loadAd2 loads the apply pager's ad into its adContainer.
 */
public final class NativeAdHolder {
    public static NativeAd kbThemesAd;
    public static NativeAd diyThemesAd;
    public static NativeAd refreshAd;
    private static NativeAd applyAd;

    /**
     * The activity must already contain an adContainer view. It is looked up once, before the
     * request is sent.
     */
    public void loadAd2(Activity activity) {
        FrameLayout container = activity.findViewById(R.id.adContainer);
        new AdLoader.Builder(activity, activity.getString(R.string.native_ad_unit_id))
                .forNativeAd(nativeAd -> {
                    // An ad that arrives after the activity is gone is destroyed at once instead
                    // of shown.
                    if (activity.isDestroyed()) {
                        nativeAd.destroy();
                        return;
                    }
                    View adView = activity.getLayoutInflater().inflate(R.layout.theme_native_ad, container, false);
                    populateAdView(nativeAd, adView);
                    // The previous ad is destroyed before being replaced, so no older apply ad
                    // stays alive.
                    if (applyAd != null) applyAd.destroy();
                    applyAd = nativeAd;
                    adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            // A detach while the activity still lives, such as the container being
                            // cleared, keeps the ad. Only a detach during destruction frees it.
                            if (!activity.isDestroyed()) return;
                            nativeAd.destroy();
                            // applyAd is cleared only if no newer ad has taken its place.
                            if (applyAd == nativeAd) applyAd = null;
                        }
                    });
                    // Removing old children first leaves exactly one ad view in the container.
                    container.removeAllViews();
                    container.addView(adView);
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Writes the ad's headline (or the plain ad label) into an ad slot view. */
    public static void populateAdView(NativeAd nativeAd, View adView) {
        TextView headline = adView.findViewById(R.id.tvAdHeadline);
        // A missing headline falls back to the plain ad label string.
        headline.setText(nativeAd.getHeadline() != null ? nativeAd.getHeadline() : adView.getResources().getString(R.string.theme_ad_label));
    }
}
