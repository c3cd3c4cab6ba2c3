package listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.ads2.RewardedAdManager;

/**
 * The reward of a shown rewarded ad, chosen by kind: 9 marks it earned on the fonts' manager.
 */
public final class EarnedRewardListener implements OnUserEarnedRewardListener {
    public final int kind;
    public final Object target;

    public EarnedRewardListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        switch (kind) {
            case 9:
                ((RewardedAdManager) target).rewardEarned = true;
                break;
        }
    }
}
