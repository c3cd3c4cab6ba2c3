/*
 * Routes taps on rows of the Insta lists to one action, picked by kind at construction. target and
 * extra hold whatever objects that row's caller passed, so each case casts them to its own
 * classes. Most cases hand the tap on to a listener held by an adapter or binding, and cases 3, 4,
 * 5, 8 and 9 do nothing when that listener is null. Case 6 is the only case that writes state: it
 * stores a preference flag and refreshes its row.
 */
package androidx.emoji2.emojipicker;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calrelia.instamodule.activities.InstaEditActivity;
import com.calrelia.instamodule.dataclass.HashtagCategory;
import com.calrelia.instamodule.dataclass.Sticker;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.RewardedAdCallback;
import com.google.android.gms.ads.LoadAdError;

import app.adapter.BioColorAdapter;
import app.adapter.BioImageAdapter;
import app.adapter.StickerBinding;
import app.adapter.CardTextHolder;
import app.adapter.CategoryHolder;
import app.adapter.HashtagCategoryAdapter;
import app.adapter.StickerEntry;
import app.adapter.StickerImageAdapter;
import app.adapter.StickerListAdapter;
import app.adapter.StickerTitleAdapter;
import app.adapter.WallpaperAdapter;
import app.ads2.RewardedInterstitialManager;
import app.ui.fragments.BioClickHandler;

/**
 * Click listeners of the Insta lists, chosen by kind: 3 a bios-screen image, 4 and 5 open a bio, 6 and 7 a hashtag
 * category's button (copy all once unlocked, else unlock by a rewarded ad), 8 and 10 a sticker
 * category, 9 a category on the bios screen, 11 a story wallpaper that has no sticker.
 */
public final class b_2 implements View.OnClickListener {
    /**
     * Which object goes in which field depends on kind. Case 5 has the holder in target and the
     * adapter in extra, while case 9 has the sticker in target and the adapter in extra.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public b_2(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3: {
                StickerBinding binding = ((BioImageAdapter) this.target).binding;
                // A binding that is not set yet, or an adapter with no listener, drops the tap.
                if (binding != null && binding.adapter.listener != null) {
                    binding.adapter.listener.onItemSelected(binding.sticker);
                }
                return;
            }
            case 4: {
                BioClickHandler listener = ((BioColorAdapter) this.target).getBioSelectionListener();
                if (listener != null) {
                    listener.openBioActivity((String) this.extra);
                }
                return;
            }
            case 5: {
                BioColorAdapter adapter = (BioColorAdapter) this.extra;
                // The position is read at click time and is -1 (NO_POSITION) when the holder is
                // not bound, hence the >= 0 test before indexing getBios.
                int position = ((CardTextHolder) this.target).getBindingAdapterPosition();
                // A null bio entry is skipped instead of being opened.
                if (position >= 0 && adapter.getBioSelectionListener() != null && adapter.getBios().get(position) != null) {
                    adapter.getBioSelectionListener().openBioActivity((String) adapter.getBios().get(position));
                }
                return;
            }
            case 6: {
                CategoryHolder holder = (CategoryHolder) this.target;
                HashtagCategory category = (HashtagCategory) this.extra;
                HashtagCategoryAdapter adapter = holder.owner;
                Context context = holder.itemView.getContext();
                if (adapter.getPrefs().isCategoryCopied(category.getName())) {
                    StringBuilder tags = new StringBuilder();
                    for (String tag : category.getHashtags()) {
                        // Tags are joined with single spaces and no leading space: [#a, #b, #c]
                        // gives "#a #b #c".
                        tags.append(tags.length() > 0 ? " " : "").append(tag);
                    }
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip's label is the category name, and its text is the joined tags.
                    clipboard.setPrimaryClip(ClipData.newPlainText(category.getName(), tags.toString()));
                    Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
                    return;
                }
                RewardedInterstitialManager rewardedAds = adapter.getAdmobRewardedAdObj();
                // Both a manager and a loaded ad in the static field are needed; otherwise no ad
                // is shown and the user is asked to retry.
                if (rewardedAds == null || RewardedInterstitialManager.rewardedAd == null) {
                    Toast.makeText(context, "Please Try Again.", Toast.LENGTH_SHORT).show();
                    return;
                }
                rewardedAds.showAd(new RewardedAdCallback() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailed(LoadAdError admobError) {
                        Toast.makeText(context, "Ad failed to load", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onRewardedAdDismiss(boolean isRewarded) {
                        // A dismissal without the reward saves nothing, so the category stays
                        // locked.
                        if (!isRewarded) {
                            Toast.makeText(context, "Please watch the complete ad", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The ad-watched flag is kept under the category's name.
                        adapter.getPrefs().sharedPreferences.edit().putBoolean(category.getName(), true).apply();
                        // The in-memory category is also updated, so the rebind sees the new state
                        // without reloading it from preferences.
                        category.setAdWatched(true);
                        // The row is rebound at its current position, which may have changed while
                        // the ad was showing.
                        adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                    }
                });
                return;
            }
            case 7:
                ((CategoryHolder) this.target).countText.performClick();
                return;
            case 8: {
                StickerEntry entry = ((StickerImageAdapter) this.target).listener;
                // With no entry listener, the sticker tap is dropped.
                if (entry != null) {
                    entry.owner.getClickListener().onStickerClicked(entry.sticker);
                }
                return;
            }
            case 9: {
                StickerListAdapter adapter = (StickerListAdapter) this.extra;
                if (adapter.listener != null) {
                    adapter.listener.onItemSelected((Sticker) this.target);
                }
                return;
            }
            case 10:
                ((StickerTitleAdapter) this.target).getClickListener().onStickerClicked((Sticker) this.extra);
                return;
            case 11: {
                WallpaperAdapter adapter = (WallpaperAdapter) this.extra;
                Intent intent = new Intent(adapter.context, InstaEditActivity.class);
                // The wallpaper path travels as a string extra. The adapter's clickListener starts
                // the edit screen, not the adapter itself.
                intent.putExtra("extra_wallpaper_path", (String) this.target);
                adapter.clickListener.startActivityWithInterstitial(intent);
                return;
            }
            default:
                return;
        }
    }
}
