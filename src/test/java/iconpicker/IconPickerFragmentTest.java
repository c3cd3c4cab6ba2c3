/*
 * Checks that picking an installed app for a theme icon, then tapping the row's download button,
 * pins a launcher shortcut for that app. Two fake launchable packages go into Robolectric's
 * package manager, the rewarded-icons preference is stored as false, and AsyncTask work runs
 * inline. The test then drives the screen's icon list, the app-picker dialog and the
 * pinned-shortcut list, in that order. laidOut gives each RecyclerView a fixed size, so its rows
 * exist as children before they are read or clicked.
 */
package iconpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.themesManagmenet.R;
import com.calrelia.themesManagmenet.manageWallpapers.IconWidgetActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IconPickerFragmentTest {

    @Test
    public void installedAppPickedForThemeIconIsPinnedAsShortcut() {
        Context context = RuntimeEnvironment.getApplication();
        // Each app gets both a package entry and a launcher resolve entry, so it can show up in
        // the picker's app list.
        install(context, "com.example.notes", "Notes");
        install(context, "com.example.camera", "Camera");
        // Written with commit before the activity is built, so the value is already stored when
        // the screen sets up. With it false, the download tap at the end pins the shortcut with no
        // extra dialog in between.
        context.getSharedPreferences("calrelia_stylishkb_sharedpref", 0).edit().putBoolean("RewardedThemeIcons", false).commit();
        // Runs AsyncTask work at once on the calling thread, so loading has finished by the time
        // the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // This static is set before the screen is built, so the adapter starts in this category.
        wallpapers.WallpaperAdapter.defaultCategory = "wallpaper_caty";

        IconWidgetActivity screen = Robolectric.buildActivity(IconWidgetActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A RecyclerView has no child rows until it is measured and laid out; after that,
        // getChildAt(0) is the first row.
        RecyclerView icons = laidOut(screen.wallpapersFragment.recyclerView);
        // The third wallpaper's rows show one of its three theme buttons.
        assertNotNull(((ImageView) icons.getChildAt(0).findViewById(R.id.icon_theme_button)).getDrawable());
        icons.getChildAt(0).findViewById(R.id.icon_app_image).performClick();

        // The app list of the dialog holds both installed apps.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView apps = laidOut(dialog.findViewById(R.id.app_list_recycler));
        List<String> labels = new ArrayList<>();
        // Stays -1 if no row is titled Camera; the assertion below then fails before
        // getChildAt(-1) can be reached.
        int camera = -1;
        for (int i = 0; i < apps.getChildCount(); i++) {
            labels.add(((TextView) apps.getChildAt(i).findViewById(R.id.app_row_title)).getText().toString());
            if (labels.get(i).equals("Camera")) camera = i;
        }
        // The label list is the failure message, so a failing run shows which titles the dialog
        // actually listed.
        assertTrue(labels.toString(), labels.contains("Notes") && labels.contains("Camera"));
        apps.getChildAt(camera).performClick();
        // Idling runs the work posted by the row click; only after that should the dialog be
        // dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // The list is laid out again before this click, so the first row's views match its state
        // after the pick.
        laidOut(icons).getChildAt(0).findViewById(R.id.icon_download_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<ShortcutInfo> pinned = context.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        // Exactly one pinned shortcut is expected, so a second pin from this one tap would also
        // fail the test.
        assertEquals(1, pinned.size());
        assertEquals("Camera", pinned.get(0).getShortLabel().toString());
        assertEquals("com.example.camera", pinned.get(0).getIntent().getPackage());
        assertEquals("The shortcut has been added", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Measures and lays the list out in a 1080 by 1920 area, then returns the same list so calls
     * can chain.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static void install(Context context, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel is the label the package manager gives without any resources, and it
        // becomes the row title the test reads.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        // Gives the launcher entry an activity name built from the package, for example
        // com.example.camera.Main.
        launcher.activityInfo.name = packageName + ".Main";
        // The intent is tied to this one package, so only a launcher query for that package
        // matches this entry.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
    }
}
