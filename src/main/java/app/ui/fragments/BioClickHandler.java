/*
 * Opens the bio detail screen when a bio is picked, putting the selected text into the intent as
 * "extra_bio" and passing that intent to the host activity's interstitial helper. If any step of
 * that route throws, the intent is started directly.
 */
package app.ui.fragments;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.ads.InterstitialAdManager;

import prefs.SharedPrefsData;

import com.calrelia.instamodule.activities.InstaBiosActivity;
import com.calrelia.themesManagmenet.MainActivity;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class BioClickHandler {
   public final BiosFragment fragment;

   public BioClickHandler(BiosFragment fragment) {
      this.fragment = fragment;
   }

   public final void openBioActivity(String bio) {
      int tabIndex = BiosFragment.tabIndex;
      Fragment fragment = this.fragment;
      fragment.getClass();
      Intent intent = new Intent(fragment.requireContext(), InstaBiosActivity.class);
      intent.putExtra("extra_bio", bio);

      try {
          MainActivity activity = (MainActivity) fragment.getActivity();
          if (activity != null) {
             InterstitialAdManager interstitialAdHelper = activity.interstitialAdHelper;
             if (interstitialAdHelper != null) {
                MainActivity activity2 = (MainActivity) fragment.getActivity();
                SharedPrefsData sharedPrefs = activity2 != null ? activity2.sharedPrefsData : null;
                Intrinsics.checkNotNull(sharedPrefs);

                // A preference that was never written reads as true, so the flag is only false
                // when it is stored that way.
                boolean showThemeInter = sharedPrefs.sharedPreferences.getBoolean("IntersKbThemeList", true);
                interstitialAdHelper.showInterstitialOrNavigate(intent, false, showThemeInter);
             }
          }
       } catch (Exception e) {
          // Catches failures such as a host activity that is not MainActivity, where the cast
          // throws, or a null preferences object, where checkNotNull throws, and then launches
          // without the ad helper.
          startActivitySafely(fragment.requireActivity(), intent);
       }
   }

   public static void startActivitySafely(Context context, Intent intent) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
      // A null intent is ignored; otherwise the context starts it after a fixed log line.
      if (intent == null) {
         return;
      }
      context.startActivity(intent);
   }
}
