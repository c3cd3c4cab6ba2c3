/*
 * Lets the user tap a theme picture into a widget preview. When widgets are unlocked, it captures
 * the preview as a bitmap into a shared static field and broadcasts an update to both widget
 * providers. The unlocked state is read once in onCreateView, from SharedPreferences under a
 * per-category key, and is kept as the reward layout's visibility. While that layout is visible, a
 * tap opens the rewarded-ad dialog instead of applying the theme. onCreateView must run before
 * onClick, because it sets every field onClick reads.
 */
package widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.calrelia.themesManagmenet.CalreliaServerThemeKb;
import com.calrelia.themesManagmenet.R;
import com.calrelia.themesManagmenet.manageWallpapers.Widgets.MediumAppWidget;
import com.calrelia.themesManagmenet.manageWallpapers.Widgets.SmallAppWidget;
import com.calrelia.themesManagmenet.manageWallpapers.Widgets.guide.MainAppIntroScreen;

import app.ads.callbacks.AdRewardCallback;
import dialogs.DialogBuilder;
import prefs.SharedPrefsData;
import wallpapers.WallpaperAdapter;

/**
 * The widgets tab of IconWidgetActivity: a tapped theme shows in the widget preview and, once the
 * theme's widgets are unlocked, its picture goes to both home-screen widgets.
 */
public class WidgetFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView. prefsKey is the default category followed by "_widgets", so category
     * "abc" reads "abc_widgets".
     */
    public SharedPrefsData prefs;
    public String prefsKey = "";
    public ImageView widgetView;
    public RelativeLayout rewardLayout;

    /** Asks every placed widget of that provider to update (the providers read the theme bitmap). */
    public final void refreshWidgets(Class widgetClass) {
        Context context = requireActivity();
        // Collects the ids of every placed widget of that provider, so the broadcast names all of
        // them.
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, widgetClass));
        Intent intent = new Intent(context, widgetClass);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }

    public final void showRewardDialog() {
        new DialogBuilder(8).show(requireActivity(), new AdRewardCallback(this, 3), getResources().getString(R.string.unlock_widgets_message));
    }

    @Override
    public void onClick(View view) {
        // The reward layout shares this listener. It is told apart by identity before any other
        // click is cast to ImageView, which only the three theme views are expected to be.
        if (view == this.rewardLayout) {
            showRewardDialog();
            return;
        }
        // The preview changes first, even while widgets are locked. So the tapped theme stays
        // visible behind the unlock dialog.
        this.widgetView.setImageDrawable(((ImageView) view).getDrawable());
        if (this.rewardLayout.getVisibility() != View.GONE) {
            showRewardDialog();
            return;
        }
        // The drawing cache gives the preview as it is currently drawn. Copying it gives the
        // widgets a bitmap of their own, apart from the view's cache, which the view may redraw. A
        // null cache stores null.
        this.widgetView.setDrawingCacheEnabled(true);
        Bitmap cache = this.widgetView.getDrawingCache();
        CalreliaServerThemeKb.themeBitmap = cache != null ? cache.copy(Bitmap.Config.ARGB_8888, false) : null;
        // Both providers are refreshed, so the small and medium widgets show the same picture.
        refreshWidgets(SmallAppWidget.class);
        refreshWidgets(MediumAppWidget.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_widget, container, false);
        this.widgetView = view.findViewById(R.id.widget_preview);
        this.rewardLayout = view.findViewById(R.id.widget_reward_layout);
        this.prefs = new SharedPrefsData(requireActivity());
        this.prefsKey = WallpaperAdapter.defaultCategory + "_widgets";
        // Unlocked by this theme's reward, premium, or the rewarded-widgets setting turned off.
        if (this.prefs.preferences.getBoolean(this.prefsKey, false) || this.prefs.isUnlocked() || !this.prefs.preferences.getBoolean("RewardedThemeWidgets", true)) {
            // onClick reads this visibility as the unlocked state. The layout must therefore be
            // GONE exactly when one of the three conditions above holds.
            this.rewardLayout.setVisibility(View.GONE);
        }
        // The three theme pictures and the reward layout all go to onClick. The guide button has
        // its own lambda.
        this.rewardLayout.setOnClickListener(this);
        view.findViewById(R.id.widget_theme_1).setOnClickListener(this);
        view.findViewById(R.id.widget_theme_2).setOnClickListener(this);
        view.findViewById(R.id.widget_theme_3).setOnClickListener(this);
        // The widget guide (MainAppIntroScreen) shows how to place a widget.
        view.findViewById(R.id.widget_guide).setOnClickListener(v -> startActivity(new Intent(requireActivity(), MainAppIntroScreen.class)));
        return view;
    }
}
