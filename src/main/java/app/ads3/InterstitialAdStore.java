/*
 * Keeps the latest loaded native ad in a shared static field and binds a native ad's headline,
 * body, call to action, icon and star rating into a NativeAdView. The view ids looked up here must
 * exist in the ad layout with matching widget types, because the getters are cast to TextView and
 * RatingBar.
 */
package app.ads3;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.R;

public final class InterstitialAdStore {
    public static NativeAd nativeAd = null;

    public static void populateNativeAdView(NativeAd nativeAdObj, NativeAdView adView) {
        // Each asset view is registered before the getters below read it back, so this block must
        // come before any setText call.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

        ((TextView) adView.getHeadlineView()).setText(nativeAdObj.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAdObj.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAdObj.getCallToAction());

        if (nativeAdObj.getIcon() == null) {
            // 8 is View.GONE, so a missing icon frees its space in the layout.
            adView.getIconView().setVisibility(8);
        } else {
            adView.getIconView().setBackground(nativeAdObj.getIcon().getDrawable());
            adView.getIconView().setVisibility(0);
        }

        if (nativeAdObj.getStarRating() == null) {
            // 4 is View.INVISIBLE, so a missing rating keeps its space and the layout does not
            // shift.
            adView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAdObj.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(0);
        }

        // The ad is attached only after every asset view is filled and registered.
        adView.setNativeAd(nativeAdObj);
    }
}
