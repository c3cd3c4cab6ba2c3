/*
 * Combines three unrelated roles selected by kind: labelling TabLayout tabs, holding a root and
 * child view, and opening the input-method picker on click. Each method acts only for its own kind
 * and silently does nothing for any other.
 */
package binding;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import prefs.SharedPrefsData;

/**
 * kind 25: styles a TabLayout's tabs, each a bold label of its title. kind 26: the view binding of a
 * sticker image item (its card and the image inside it). kind 27: the settings' "set as default"
 * dialog button, which opens the system's input-method picker.
 */
public final class StickerItemBinding implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final View root;
    public final View child;
    public SharedPrefsData prefs;

    /**
     * Leaves root and child null, for kinds that only need target.
     */
    public StickerItemBinding(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.root = null;
        this.child = null;
    }

    public StickerItemBinding(int kind, View root, View child) {
        this.kind = kind;
        this.target = null;
        this.root = root;
        this.child = child;
    }

    /**
     * Delegates to the target constructor, so the context becomes target, which kind 27's onClick
     * casts to Context.
     */
    public StickerItemBinding(int kind, Context context, SharedPrefsData prefs) {
        this(kind, context);
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 27:
                ((InputMethodManager) ((Context) target).getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
                return;
            default:
                return;
        }
    }

    public void setupTabs(Activity activity, TabLayout tabLayout, List<String> titles) {
        switch (kind) {
            case 25:
                // Stops at whichever runs out first. With 3 tabs and 2 titles, tabs 0 and 1 get
                // labels and tab 2 keeps its default view; surplus titles are ignored.
                for (int i = 0; i < tabLayout.getTabCount() && i < titles.size(); i++) {
                    TextView label = new TextView(activity);
                    label.setText(titles.get(i));
                    label.setTypeface(Typeface.DEFAULT_BOLD);
                    label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Each call replaces the tab's custom view, so running the setup again does
                    // not stack labels.
                    tabLayout.getTabAt(i).setCustomView(label);
                }
                break;
        }
    }
}
