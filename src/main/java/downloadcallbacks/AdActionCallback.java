package downloadcallbacks;

import android.util.Base64;
import android.widget.Toast;

import com.calrelia.serverManagement.keyboardThemes.DownloadThemeServerActivity;
import com.calrelia.stylishkeyboard.R;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.RewardedAdCallback;
import com.google.android.gms.ads.LoadAdError;

import tasks.FileDownloadTask;

/**
 * The download screen's callbacks. As a download listener, kind 0 is the theme's key button file,
 * 1 its background (the DIY picture) and 2 its thumbnail; each finished file advances the
 * progress. As a rewarded-ad callback (0 the preloaded ad, 1 the ad loaded on demand), an earned
 * reward starts the downloads and an ad that cannot load lets them run without it.
 */
public final class AdActionCallback implements FileDownloadTask.DownloadListener, RewardedAdCallback {
    public final int kind;
    public final Object target;

    public AdActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDownloaded(byte[] bytes) {
        DownloadThemeServerActivity activity = (DownloadThemeServerActivity) target;
        if (bytes == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.inServiceUnavlbl), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (kind) {
            case 0:
                DownloadThemeServerActivity.keyButtonByteArray = Base64.encodeToString(bytes, Base64.DEFAULT);
                activity.singleThemeModle.setThemeByteArrayButton(DownloadThemeServerActivity.keyButtonByteArray);
                activity.updateDownloadProgress();
                break;
            case 1:
                DownloadThemeServerActivity.keySelectKeyboardTheme = Base64.encodeToString(bytes, Base64.DEFAULT);
                activity.singleThemeModle.setThemeByteArrayBackground(DownloadThemeServerActivity.keySelectKeyboardTheme);
                activity.updateDownloadProgress();
                break;
            case 2:
                activity.updateDownloadProgress();
                break;
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(LoadAdError admobError) {
        switch (kind) {
            case 0:
            case 1:
                ((DownloadThemeServerActivity) target).onVideoAdNotShown();
                break;
        }
    }

    @Override
    public void onRewardedAdDismiss(boolean isRewarded) {
        switch (kind) {
            case 0:
            case 1:
                DownloadThemeServerActivity activity = (DownloadThemeServerActivity) target;
                if (isRewarded) {
                    activity.startDownloads();
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.pleaseWatchFullAd), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
