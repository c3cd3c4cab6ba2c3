/*
 * One object serves several unrelated callback roles, chosen by kind and acting on target: Gson
 * EnumMap construction, billing connection setup and reconnection for two subscription screens,
 * reward callbacks for two ad helpers, a font-unlock timer completion and an app-picker result.
 * Each method casts target to the type its role expects without checking, so target's real type
 * must match the role the caller invokes or a ClassCastException follows. Billing setup queries
 * three subscription products and hands the answer to a listener bound to the screen.
 */
package app.reflect;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.fonts.ui.AllFontsFragment;

import app.ads.AdCompleteCallback;

import app.ads2.RewardedInterstitialManager;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.calrelia.stylishkeyboard.subscrption.ActivitySubscriptionRemoveAds;
import com.calrelia.stylishkeyboard.subscrption.NewYearSubscriptionActivity;
import com.calrelia.themesManagmenet.customFonts.CustomFontAdapter;
import com.calrelia.themesManagmenet.customFonts.CustomFontFrag;
import com.calrelia.themesManagmenet.customFonts.CustomFontModel;
import com.calrelia.themesManagmenet.customFonts.TimerAdDialog.FontTimerAdsCompleteCallbacks;
import com.calrelia.themesManagmenet.customFonts.TinyDB;
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.EditThemesCustom;

import app.rewards.RewardAdLoader;

import app.subscription.ActivityBillingListener;
import app.subscription.NewYearBillingListener;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

public final class MultiCallback implements ObjectConstructor, BillingClientStateListener, FontTimerAdsCompleteCallbacks, OnFailureListener, AdCompleteCallback, OnUserEarnedRewardListener {
    /**
     * Holds whatever the active role needs: a Type for construct, or a screen, ad helper, fragment
     * or click listener for the other callbacks.
     */
    public final Object target;
    public final int kind;
    @Override public final Object construct() {

        // Here target must be a Type describing EnumMap<K, V>; a raw class or any
        // non-parameterized type fails with JsonIOException.
        Type type = (Type) target;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        // The first type argument is the key, so EnumMap<Day, String> gives Day.class; a wildcard
        // or type-variable key is rejected because EnumMap needs a Class.
        Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(keyType instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        Class<?> keyClass = (Class<?>) keyType;
        return new EnumMap(keyClass);
    }

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Only logs the dismissal; no state changes.
     */
    @Override
    public final void onComplete() {
        Log.d("iaminmc", "onInterAdDismiss.");
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Kind 4 serves the remove-ads screen; every other kind is treated as the new-year screen.
        switch (kind){
            case 4: {
                ActivitySubscriptionRemoveAds activity = (ActivitySubscriptionRemoveAds) target;
                // The connecting flag is cleared whether setup succeeds or fails.
                activity.isConnecting = false;
                // Response code 0 is the Play Billing library's OK code.
                if (billingResult.getResponseCode() == 0) {
                    Log.d("BillingClient", "BillingClient connected successfully.");
                    QueryProductDetailsParams.Product.Builder builder1 = QueryProductDetailsParams.Product.newBuilder();
                    // featureLabels must hold at least three entries; the first three become
                    // products of type "subs", in that order.
                    builder1.setProductId((String) activity.featureLabels.get(0));
                    builder1.setProductType("subs");
                    QueryProductDetailsParams.Product s1 = builder1.build();
                    QueryProductDetailsParams.Product.Builder builder2 = QueryProductDetailsParams.Product.newBuilder();
                    builder2.setProductId((String) activity.featureLabels.get(1));
                    builder2.setProductType("subs");
                    QueryProductDetailsParams.Product s2 = builder2.build();
                    QueryProductDetailsParams.Product.Builder builder3 = QueryProductDetailsParams.Product.newBuilder();
                    builder3.setProductId((String) activity.featureLabels.get(2));
                    builder3.setProductType("subs");
                    List si = List.of(s1, s2, builder3.build());

                    QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                    paramsBuilder.setProductList(si);
                    QueryProductDetailsParams flowParams = paramsBuilder.build();
                    // The product details arrive asynchronously in ActivityBillingListener, bound
                    // to this screen.
                    activity.billingClient.queryProductDetailsAsync(flowParams, new ActivityBillingListener(activity));
                } else {
                    Log.e("BillingClient", "Billing setup failed: " + billingResult.getDebugMessage());
                }
                break;
            }
            default:{
                // Same sequence as kind 4, but reading planTitles and reporting to
                // NewYearBillingListener.
                NewYearSubscriptionActivity activity = (NewYearSubscriptionActivity) target;
                activity.connecting = false;
                if (billingResult.getResponseCode() == 0) {
                    Log.d("BillingClient", "BillingClient connected successfully.");
                    QueryProductDetailsParams.Product.Builder builder1 = QueryProductDetailsParams.Product.newBuilder();
                    builder1.setProductId((String) activity.planTitles.get(0));
                    builder1.setProductType("subs");
                    QueryProductDetailsParams.Product s1 = builder1.build();
                    QueryProductDetailsParams.Product.Builder builder2 = QueryProductDetailsParams.Product.newBuilder();
                    builder2.setProductId((String) activity.planTitles.get(1));
                    builder2.setProductType("subs");
                    QueryProductDetailsParams.Product s2 = builder2.build();
                    QueryProductDetailsParams.Product.Builder builder3 = QueryProductDetailsParams.Product.newBuilder();
                    builder3.setProductId((String) activity.planTitles.get(2));
                    builder3.setProductType("subs");
                    List si = List.of(s1, s2, builder3.build());

                    QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                    paramsBuilder.setProductList(si);
                    QueryProductDetailsParams flowParams = paramsBuilder.build();

                    activity.billingClient.queryProductDetailsAsync(flowParams, new NewYearBillingListener(activity));
                } else {
                    // A failed setup is only logged; retries here happen only on disconnection.
                    Log.e("BillingClient", "Billing setup failed: " + billingResult.getDebugMessage());
                }
            }
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        switch (kind){
            case 4: {
                    ActivitySubscriptionRemoveAds activity = (ActivitySubscriptionRemoveAds) target;
                    activity.isConnecting = false;
                    Log.w("BillingClient", "Billing service disconnected. Retrying...");
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Posts a task on the main looper after three seconds, carrying this callback
                    // and the code 22.
                    handler.postDelayed(new androidx.constraintlayout.helper.widget.a_2(this, 22), 3000L);
                    break;
            }
            default: {
                NewYearSubscriptionActivity activity = (NewYearSubscriptionActivity) target;
                activity.connecting = false;
                Log.w("BillingClient", "Billing service disconnected. Retrying...");
                Handler handler = new Handler(Looper.getMainLooper());

                // The new-year screen posts the same delayed task with code 24 instead of 22.
                handler.postDelayed(new androidx.constraintlayout.helper.widget.a_2(this, 24), 3000L);
            }
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Kind 8 flags the rewarded-interstitial manager and shows a toast; any other kind flags
        // the reward loader without a toast.
        switch (kind){
            case 8: {
                RewardedInterstitialManager activity = (RewardedInterstitialManager) target;
                Log.d("iaminadraw", "The user earned the reward.");
                rewardItem.getAmount();
                rewardItem.getType();
                activity.rewardEarned = true;
                Toast.makeText(activity.context, "Applied Close Ad Now.", Toast.LENGTH_SHORT).show();
                break;
            }
            default:{
                RewardAdLoader activity = (RewardAdLoader) target;
                Log.d("iaminadraw", "The user earned the reward.");
                rewardItem.getAmount();
                rewardItem.getType();
                activity.rewardEarned = true;
            }
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Only logs the exception; nothing is retried or rethrown.
        Log.d("RemoteConfigTesting", "fetchWelcome() addOnFailureListener Exception =  " + e);
    }

    @Override
    public final void onFontTimerAdsCompleted() {
        // Runs for the fonts fragment held in target whatever kind is set.
        AllFontsFragment coolFontFragment_obj = (AllFontsFragment) target;
        coolFontFragment_obj.timerAdDialog.showFontUnlockDialog(coolFontFragment_obj.requireActivity());
        Log.i("iaminstg", "unloackForDay called = " + coolFontFragment_obj.fontManager.preferences.getInt("FontCountAdsShown", 1));
        coolFontFragment_obj.adContainer.setVisibility(View.GONE);

            TinyDB tempTinyDB = new TinyDB(coolFontFragment_obj.requireActivity());
            // Unlocks every saved custom font: the list under kbfont_saved_list is loaded, each
            // entry is flagged unlocked, and the list is written back under the same key.
            ArrayList<CustomFontModel> customFontModelArrayList = tempTinyDB.getListObject("kbfont_saved_list", CustomFontModel.class);
            for (int i = 0; i < customFontModelArrayList.size(); ++i) {
                customFontModelArrayList.get(i).setFontUnLocked(true);
            }
            tempTinyDB.putListObject("kbfont_saved_list", customFontModelArrayList);
            Toast.makeText(coolFontFragment_obj.requireActivity(), "UnLocked All", Toast.LENGTH_SHORT).show();
            // The shared static list is filled from a fresh read of the stored data rather than
            // from the local list.
            EditThemesCustom.customFontModelArrayList= tempTinyDB.getListObject("kbfont_saved_list", CustomFontModel.class);
            long millis=System.currentTimeMillis();
            SharedPreferences.Editor editor = coolFontFragment_obj.fontManager.editor;
            // The unlock moment is stored in epoch milliseconds; commit writes synchronously
            // before the method goes on.
            editor.putLong("start_Time_FontsUnlockAds", millis);
            editor.commit();
            Log.i("iaminstg", "unloackForDay coolFontFragment_obj.customFontAdapter = " + coolFontFragment_obj.customFontsFragment.customFontAdapter);
            CustomFontFrag customFontsFragment = coolFontFragment_obj.customFontsFragment;
            // The adapter is refreshed only when both the child fragment and its adapter exist.
            if (customFontsFragment != null) {
                CustomFontAdapter customFontAdapter = customFontsFragment.customFontAdapter;
                if (customFontAdapter != null) {
                    customFontAdapter.setData(EditThemesCustom.customFontModelArrayList);
                }
            }
    }

    /**
     * Kind 9: the app picked in the icon tab's app list goes to the icon row that opened the list.
     */
    public final void onAppChosen(catalog.IconItem chosen) {
        // Any kind other than 9 ignores the choice.
        switch (kind) {
            case 9: {
                app.picker.ItemClickListener listener = (app.picker.ItemClickListener) target;
                // Path, label and image are copied into the row the listener holds, then the whole
                // list is redrawn because no changed position is known here.
                listener.item.path = chosen.path;
                listener.item.label = chosen.label;
                listener.item.image = chosen.image;
                listener.adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
