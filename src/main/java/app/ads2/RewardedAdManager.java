package app.ads2;

import android.app.Activity;

import com.calrelia.stylishkeyboard.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The rewarded ad of the fonts' unlock dialog: one loaded ad kept in rewardedAd until it is shown;
 * rewardEarned is set while the ad shows when the user earns the reward.
 */
public final class RewardedAdManager {
    public static RewardedAd rewardedAd;
    public Activity activity;
    public boolean isPrivacySetting;
    public boolean rewardEarned;

    public void loadAd(Activity activity) {
        this.activity = activity;
        RewardedAd.load(activity, activity.getString(R.string.fonts_reward_unit_id), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd = null;
            }
        });
    }
}
