/*
 * Swaps a banner's placeholder for the ad once the banner load finishes, using the views in its
 * BannerHolder.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final BannerHolder holder;

    public BannerAdListener(BannerHolder holder) {
        this.holder = holder;
    }

    @Override  // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(LoadAdError loadAdError0) {
        super.onAdFailedToLoad(loadAdError0);
        // 8 is View.GONE: on failure both the placeholder and the ad container are hidden, so the
        // slot collapses.
        this.holder.placeholderContainer.setVisibility(8);
        this.holder.adContainer.setVisibility(8);
    }

    @Override  // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        super.onAdLoaded();
        this.holder.placeholderContainer.setVisibility(8);
        // 0 is View.VISIBLE; only a successful load reveals adContainer.
        this.holder.adContainer.setVisibility(0);
    }
}
