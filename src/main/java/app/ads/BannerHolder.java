/*
 * Plain holder of the containers, ad view and activity for one banner, read by BannerAdListener.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

public final class BannerHolder {
    public FrameLayout adContainer;
    public Activity activity;
    public AdView adView;
    public FrameLayout placeholderContainer;

}
