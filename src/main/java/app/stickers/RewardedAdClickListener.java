/*
 * Handles the unlock button in the highlight dialog by choosing one of three paths from the ad
 * manager's static state. When an ad is loaded, it is shown with a callback that unlocks on
 * reward. When loading failed, everything is unlocked at once. Otherwise the user is asked to try
 * again.
 */
package app.stickers;

import kotlin.jvm.internal.Intrinsics;
import app.ads2.RewardedInterstitialManager;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class RewardedAdClickListener implements View.OnClickListener {
    public final RewardedInterstitialManager rewardedAds;
    public final HighlightDialogController dialogController;
    public final ConstraintLayout lockedLayout;
    public final ConstraintLayout unlockedLayout;
    public final TextView statusText;

    public RewardedAdClickListener(
            RewardedInterstitialManager rewardedAds,
            HighlightDialogController dialogController,
            ConstraintLayout lockedLayout,
            ConstraintLayout unlockedLayout,
            TextView statusText) {
        this.rewardedAds = rewardedAds;
        this.dialogController = dialogController;
        this.lockedLayout = lockedLayout;
        this.unlockedLayout = unlockedLayout;
        this.statusText = statusText;
    }

    @Override
    public final void onClick(View view) {
        RewardedInterstitialManager $admobRewardedAds = rewardedAds;

        // The names are only error labels; a null here throws before any ad logic runs.
        Intrinsics.checkNotNullParameter($admobRewardedAds, "$admobRewardedAds");
        HighlightDialogController this$0 = dialogController;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Show the ad when one is loaded; if loading failed, unlock without it
        if (RewardedInterstitialManager.rewardedAd != null) {
            $admobRewardedAds.showAd(new RewardedAdCallbackImpl(this$0, lockedLayout, unlockedLayout, statusText));
        } else if (RewardedInterstitialManager.loadFailed) {
            this$0.unlockAll();
            // These view changes match those in the reward callback after a rewarded dismissal.
            lockedLayout.setVisibility(View.INVISIBLE);
            unlockedLayout.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this$0.activity, "Please Try Again.", Toast.LENGTH_SHORT).show();
        }
    }
}
