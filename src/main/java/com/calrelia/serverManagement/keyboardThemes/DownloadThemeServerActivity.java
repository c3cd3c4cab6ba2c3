/*
 * Shows one server keyboard theme, lets the user unlock it through a reward dialog, downloads its
 * files and applies it. The static fields are read in onCreate and must be filled before the
 * activity starts, since the theme title, the URLs and the ad flag all come from them. A button
 * click always opens showAdDialog; from there startDownloads either applies an already saved theme
 * or starts one FileDownloadTask per URL. updateDownloadProgress adds 35 per call and, once the
 * threshold is met, stores the theme in the TinyDB list, so ApplyTheme can then write the
 * preferences and open CustomDiyActivity, sometimes behind an interstitial.
 */
package com.calrelia.serverManagement.keyboardThemes;

import com.calrelia.stylishkeyboard.R;

import prefs.SharedPrefsData;

import app.ads.InterstitialAdManager;

import app.ads2.RewardedInterstitialManager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.calrelia.themesManagmenet.customFonts.TinyDB;
import com.calrelia.themesManagmenet.manageDiy.CustomDiyActivity;
import com.safedk.android.utils.Logger;

import app.reflect.AnalyticsLogger;

import java.util.ArrayList;
import java.util.UUID;

import app.keyboard.themes.VideoAdDialogListener;

import downloadcallbacks.AdActionCallback;

import models.SingleThemeModel;

import app.ads.BannerAdListener;
import app.ads.BannerHolder;
import app.ads.callbacks.AdRewardCallback;
import tasks.FileDownloadTask;

public final class DownloadThemeServerActivity extends AppCompatActivity {
    /**
     * Static, so the value outlives this activity instance; "no" is kept until a saved theme or a
     * download replaces it.
     */
    public static String keyButtonByteArray = "no";
    /**
     * Raw list of SingleThemeModel, loaded in onCreate under the current themes-list key and
     * appended to when a download finishes.
     */
    public static ArrayList savedServerThemesList = null;
    public static String keySelectKeyboardTheme = "no";
    public static String serverThemeJsonUrl = null;
    public static String serverThemeJsonThumbUrl = null;
    public static String serverThemeJsonDiyThumbUrl = null;
    public static String keyTextColor = null;
    public static String themeName = null;
    /**
     * Joined with themeName to form the saved title, e.g. "Neon" and 7 give "Neon7"; a null part
     * becomes the text "null".
     */
    public static Integer themeId = null;
    /**
     * Only Boolean.TRUE counts as disabled; null behaves like false everywhere it is checked.
     */
    public static Boolean serverAdDisabled = null;
    public TinyDB tinyDB;
    public SingleThemeModel singleThemeModle;
    public SharedPrefsData sharedpref_obj;

    public AppCompatButton btnDownloadTheme;
    public int buttonTextColor = Color.WHITE;
    /**
     * Percent counter starting at 0; it grows by 35 for each absent URL and for each
     * updateDownloadProgress call.
     */
    public int progress;
    public LinearProgressIndicator pbDownloading;
    public boolean isDIY_Theme = false;
    public boolean downloadComplete = false;
    public TextView tvDownloading;
    public ImageView imgThumbServer;
    public MaterialCardView cvDownloading;
    public final String _TAG = "iaminadraw";
    /**
     * When true, ApplyTheme skips the interstitial; onVideoAdNotShown resets it to false.
     */
    public boolean interPlayed = false;
    public InterstitialAdManager interstitialAdHelper;
    public RewardedInterstitialManager rewardedInterstitialManager;
    private AdView bannerAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failure while styling the window is ignored, leaving the default look, so the screen
        // still opens.
        try {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.WHITE);
            window.setBackgroundDrawable(getDrawable(R.drawable.slash_white_bg));
        } catch (Exception e) {

        }
        this.setContentView(R.layout.activity_download_theme_server);

        imgThumbServer = findViewById(R.id.imgThumbServer);
        pbDownloading = findViewById(R.id.pbDownloading);
        cvDownloading = findViewById(R.id.cvDownloading);
        tvDownloading = findViewById(R.id.tvDownloading);
        btnDownloadTheme = findViewById(R.id.btnDownloadTheme);
        btnDownloadTheme.setOnClickListener(v -> showAdDialog());
        tinyDB = new TinyDB(DownloadThemeServerActivity.this);
        sharedpref_obj = new SharedPrefsData(this);
        singleThemeModle = new SingleThemeModel();

        //load rewarded inter ad
        rewardedInterstitialManager = new RewardedInterstitialManager();
        rewardedInterstitialManager.setActivity(DownloadThemeServerActivity.this);
        rewardedInterstitialManager.setFallbackCallback(new SharedPrefsData(DownloadThemeServerActivity.this));
        rewardedInterstitialManager.setLoadFailed(false);
        rewardedInterstitialManager.loadRewardedAdViaManager();

        // A theme counts as DIY only when the themes-list key is exactly "diy_themesbg".
        isDIY_Theme = sharedpref_obj.getThemesList().equals("diy_themesbg");
        savedServerThemesList = tinyDB.getSavedServerThemesList(sharedpref_obj.getThemesList(), SingleThemeModel.class);
        // The first saved entry whose name equals this title restores the stored assets and colour
        // and sets downloadComplete, so startDownloads goes straight to ApplyTheme.
        String themeTitle = themeName + themeId;
        for (int i = 0; i < savedServerThemesList.size(); i++) {
            if (((SingleThemeModel) savedServerThemesList.get(i)).getThemeName().equals(themeTitle)) {
                keyButtonByteArray = ((SingleThemeModel) savedServerThemesList.get(i)).getThemeByteArrayButton();
                keySelectKeyboardTheme = ((SingleThemeModel) savedServerThemesList.get(i)).getThemeByteArrayBackground();
                buttonTextColor = ((SingleThemeModel) savedServerThemesList.get(i)).getThemeBtnTextColor();
                downloadComplete = true;
                btnDownloadTheme.setText(getResources().getString(R.string.apply));
                break;
            }
        }
        // Label rules: downloaded gives apply; purchased gives download; otherwise
        // serverAdDisabled TRUE gives unlock, and if not, the rewarded-ad flag picks unlock when
        // on or download when off. This overwrites the text set inside the loop.
        String text = downloadComplete
                ? getResources().getString(R.string.apply)
                : (!sharedpref_obj.isPurchased())
                ? ((Boolean.TRUE.equals(serverAdDisabled))
                ? getResources().getString(R.string.unlock)
                : (!sharedpref_obj.getRewardedKbThemeAdShow())
                ? getResources().getString(R.string.download)
                : getResources().getString(R.string.unlock))
                : getResources().getString(R.string.download);
        btnDownloadTheme.setText(text);

        (isDIY_Theme
                ? Glide.with(imgThumbServer).load(serverThemeJsonDiyThumbUrl)
                : Glide.with(imgThumbServer).load(serverThemeJsonThumbUrl))
                .into(imgThumbServer);
        // The banner is started after the layout exists because it adds its view into
        // R.id.adaptiveBanner.
        startBannerCollapsible();
        AnalyticsLogger.logEvent(DownloadThemeServerActivity.this, "DnloadTheme_onCreate", "iamin", "onCreate");
        // Created last; ApplyTheme checks it for null before use.
        interstitialAdHelper = new InterstitialAdManager(this, sharedpref_obj);
    }

    public final void startDownloads() {
        if (downloadComplete) {
            ApplyTheme();
        } else {
            btnDownloadTheme.setVisibility(AppCompatButton.INVISIBLE);
            cvDownloading.setVisibility(MaterialCardView.VISIBLE);
            // DIY themes fetch only the DIY thumbnail and get 35 up front; updateDownloadProgress
            // finishes on its first call because isDIY_Theme forces completion.
            if (isDIY_Theme) {
                singleThemeModle.setThemeByteArrayButton(keyButtonByteArray);
                pbDownloading.setProgress(progress += 35);
                tvDownloading.setText(progress + " %");
                if (serverThemeJsonDiyThumbUrl != null) {
                    new FileDownloadTask(serverThemeJsonDiyThumbUrl, new AdActionCallback(DownloadThemeServerActivity.this, 1)).execute();
                }
            } else {
                // Each null URL is credited in advance so the 90 threshold is still met. With the
                // DIY thumb null: 35 now, then 70 and 105 after two downloads. With all three
                // present: 35, 70, 105, so the third completion finishes.
                for (String url : new String[]{serverThemeJsonUrl, serverThemeJsonThumbUrl, serverThemeJsonDiyThumbUrl}) {
                    if (url == null) progress += 35;
                }
                if (serverThemeJsonUrl != null) {
                    // Each task gets its own callback carrying a distinct int; the three are
                    // started independently and may finish in any order.
                    new FileDownloadTask(serverThemeJsonUrl, new AdActionCallback(DownloadThemeServerActivity.this, 0)).execute();
                }

                if (serverThemeJsonThumbUrl != null) {
                    new FileDownloadTask(serverThemeJsonThumbUrl, new AdActionCallback(DownloadThemeServerActivity.this, 2)).execute();
                }

                if (serverThemeJsonDiyThumbUrl != null) {
                    new FileDownloadTask(serverThemeJsonDiyThumbUrl, new AdActionCallback(DownloadThemeServerActivity.this, 1)).execute();
                }
            }
        }

    }

    /**
     * Both dialog buttons share one AdRewardCallback and differ only by the int passed to
     * VideoAdDialogListener; closing the dialog just dismisses it without downloading.
     */
    public final void showAdDialog() {
        AnalyticsLogger.logEvent(DownloadThemeServerActivity.this,"DnloadTheme_showAdDg","manageAdDg","Entered");
        boolean isDiyTheme = isDIY_Theme;
        // Snapshot of the static flag taken when the dialog opens.
        final Boolean adDisableForUser = serverAdDisabled;

        AdRewardCallback rewardCallback = new AdRewardCallback(this, 0);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_view_rewarded);
        dialog.show();
        TextView mDialogText = dialog.findViewById(R.id.tvAdTheme);
        ImageView mThumbImage = dialog.findViewById(R.id.imgThumbAdTheme);
        final View unlockButton = dialog.findViewById(R.id.btnUnlockAdTheme);
        final View watchButton = dialog.findViewById(R.id.btnWatchAdTheme);
        Glide.with(mThumbImage).load(isDiyTheme ? serverThemeJsonDiyThumbUrl : serverThemeJsonThumbUrl).into(mThumbImage);
        dialog.findViewById(R.id.btnCloseDialogRewarded).setOnClickListener(v -> dialog.dismiss());
        unlockButton.setOnClickListener(new VideoAdDialogListener(dialog, rewardCallback, 2));
        watchButton.setOnClickListener(new VideoAdDialogListener(dialog, rewardCallback, 3));
        // With ads disabled for this theme the watch button is removed, leaving unlock as the only
        // action.
        if (Boolean.TRUE.equals(adDisableForUser)) {
            watchButton.setVisibility(AppCompatButton.GONE);
            mDialogText.setText(getResources().getString(R.string.Invest_on_yourself));
        } else {
            mDialogText.setText(getResources().getString(R.string.reward_featureString));
        }
    }

    /**
     * Fallback when the video ad did not play: clearing interPlayed makes ApplyTheme go through
     * the interstitial path, the shown count is synced to the after-click value, and the download
     * proceeds anyway.
     */
    public final void onVideoAdNotShown() {
        interPlayed = false;
        sharedpref_obj.setInterAdShownCount(sharedpref_obj.getInterAdShownAfterClick());
        AnalyticsLogger.logEvent(DownloadThemeServerActivity.this,"DnloadTheme_VideoAd_notshow","manageAdDg","else_startDownloadData");
        startDownloads();
    }

    public final void ApplyTheme() {
        // The background key is saved first for both kinds of theme.
        this.sharedpref_obj.saveThemeKey(keySelectKeyboardTheme);
        if (this.isDIY_Theme) {
            // DIY themes skip the button and colour preferences and open CustomDiyActivity in DIY
            // mode.
            CustomDiyActivity.isActiveDiy = true;

            startActivitySafely(DownloadThemeServerActivity.this, new Intent(DownloadThemeServerActivity.this, CustomDiyActivity.class));
            finish();
        } else {
            sharedpref_obj.setThemeButtonByteArray_sharedPref(keyButtonByteArray);
            sharedpref_obj.setThemeButtonColor(buttonTextColor);


            // Navigation is direct only after an interstitial already played or for purchasers;
            // otherwise the intent is handed to the interstitial helper, and this activity is not
            // finished on that path.
            if(interPlayed || sharedpref_obj.isPurchased()) {
                CustomDiyActivity.isActiveDiy = false;
                startActivitySafely(DownloadThemeServerActivity.this, new Intent(DownloadThemeServerActivity.this, CustomDiyActivity.class));
                finish();

            } else {
                CustomDiyActivity.isActiveDiy = false;
                Intent intent = new Intent(DownloadThemeServerActivity.this, CustomDiyActivity.class);
                if (interstitialAdHelper != null)
                    interstitialAdHelper.showInterstitialOrNavigate(intent, true, true);

                AnalyticsLogger.logEvent(DownloadThemeServerActivity.this,"DnloadTheme_apply_intersal","manageAdDg","if_inter");
            }
        }
    }

    private void startBannerCollapsible() {
        // The banner needs the banner flag on and the user not purchased; the purchase state is
        // read straight from the preferences file.
        if (sharedpref_obj.getBannerKbThemeAdShow()) {
                AdView adView;

                BannerHolder bannerHolder = new BannerHolder();
                bannerHolder.activity = DownloadThemeServerActivity.this;

                SharedPreferences prefs = this.getSharedPreferences("calrelia_stylishkb_sharedpref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                if (prefs.getBoolean("isPurchased", false)) return;

                bannerHolder.adContainer = findViewById(R.id.adaptiveBanner);
                bannerHolder.placeholderContainer = findViewById(R.id.placeholderContainer);
                bannerHolder.placeholderContainer.setVisibility(View.VISIBLE); // Show loading view
                adView = new AdView(this);
                bannerAdView = adView;
                bannerHolder.adView = adView;
                adView.setAdUnitId(getString(R.string.Admob_Test_Banner_new));
                bannerHolder.adContainer.addView(adView);

                // Adaptive ad sizing
                Display display = bannerHolder.activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                int adWidthPixels = outMetrics.widthPixels;
                // Width in dp, e.g. 1080 px at density 2.625 gives 411, from which the anchored
                // adaptive size for the current orientation is derived.
                int adWidth = (int) (adWidthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(bannerHolder.activity, adWidth);
                adView.setAdSize(adSize);

                Bundle extras1 = new Bundle();
                // Network extras ask for a top-collapsing banner; a new UUID is generated for each
                // request.
                extras1.putString("collapsible", "top");
                extras1.putString("collapsible_request_id", UUID.randomUUID().toString());
                AdRequest adRequest1 = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras1)
                        .build();
                adView.loadAd(adRequest1);
                // The listener receives the holder so it can act on the ad and the placeholder
                // containers.
                adView.setAdListener(new BannerAdListener(bannerHolder));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        AnalyticsLogger.logEvent(DownloadThemeServerActivity.this,"DnloadTheme_onBackPressed","onBackPressed","calledc");


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy so it stops loading once the screen is
        // gone.
        if (bannerAdView != null) bannerAdView.destroy();
        super.onDestroy();
    }

    // each finished download advances the progress by 35 %
    public final void updateDownloadProgress() {
        pbDownloading.setProgress(progress += 35);
        tvDownloading.setText(progress + " %");
        // From 50 % on, the label text switches to white.
        if (progress >= 50)
            tvDownloading.setTextColor(getResources().getColor(R.color.white));
        // Completion: three credits reach 105, which passes 90; DIY completes on any call. The bar
        // is clamped to show 100.
        if (progress >= 90 || isDIY_Theme) {
            pbDownloading.setProgress(100);
            tvDownloading.setText("100 %");
            singleThemeModle.setThemeName(themeName+ themeId);

            try {
                // A null or malformed keyTextColor throws and falls back to white.
                buttonTextColor = Color.parseColor(keyTextColor);

                singleThemeModle.setThemeBtnTextColor(buttonTextColor);

            }catch (Exception e){
                buttonTextColor = Color.parseColor("#ffffff");

                singleThemeModle.setThemeBtnTextColor(buttonTextColor);
            }

            // The model is appended and the whole list is written back under the same key onCreate
            // reads, so the next visit finds it by title.
            savedServerThemesList.add(singleThemeModle);
            tinyDB.putSavedServerThemesList(sharedpref_obj.getThemesList(), savedServerThemesList);

            Log.i("imaintsd","bytearray addDataToList =  ");

            btnDownloadTheme.setText(getResources().getString(R.string.apply));
            downloadComplete=true;
            btnDownloadTheme.setVisibility(AppCompatButton.VISIBLE);
            cvDownloading.setVisibility(MaterialCardView.GONE);
        }
    }

    /**
     * Logs the call, then silently does nothing for a null intent.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }

}
