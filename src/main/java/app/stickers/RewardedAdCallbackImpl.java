/*
 * Receives rewarded-ad events for the highlight dialog. Failures are logged and toasted, and loads
 * are logged. On dismissal, a granted reward unlocks all selected stickers, hides the locked and
 * unlocked layouts and shows the status text.
 */
package app.stickers;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.LoadAdError;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.RewardedAdCallback;

public final class RewardedAdCallbackImpl implements RewardedAdCallback {
    public final HighlightDialogController controller;
    public final ConstraintLayout lockedLayout;
    public final ConstraintLayout unlockedLayout;
    public final TextView statusText;

    public RewardedAdCallbackImpl(HighlightDialogController controller, ConstraintLayout lockedLayout, ConstraintLayout unlockedLayout, TextView statusText) {
        this.controller = controller;
        this.lockedLayout = lockedLayout;
        this.unlockedLayout = unlockedLayout;
        this.statusText = statusText;
    }

    @Override
    public final void onAdFailed(LoadAdError error) {
        // A null error skips the log line but the toast still shows.
        if (error != null) {
            Log.e("Ad", "Ad failed to load: " + error.getMessage());
        }

        Toast.makeText(controller.activity, "Ad failed to load", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAdLoaded() {
        Log.d("Ad", "Ad loaded successfully");
    }

    @Override
    public final void onRewardedAdDismiss(boolean isRewarded) {
        HighlightDialogController this$0 = controller;
        // false means the ad closed without a reward, so nothing is unlocked.
        if (isRewarded) {
            controller.unlockAll();
            // Same view changes as the no-ad path in the click listener; keep the two in step.
            lockedLayout.setVisibility(View.INVISIBLE);
            unlockedLayout.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this$0.activity, "Please watch the complete ad", Toast.LENGTH_SHORT).show();
        }
    }
}
