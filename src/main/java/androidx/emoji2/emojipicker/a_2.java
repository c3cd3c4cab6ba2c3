package androidx.emoji2.emojipicker;

import android.view.View;

import app.keyboard.LanguageAdapter;
import app.picker.IconAdapter;

/**
 * One click listener for several list rows; kind picks the action, target is the adapter and
 * position the row.
 */
public final class a_2 implements View.OnClickListener {
    public final Object target;
    public final int position;
    public final int kind;

    public a_2(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                // An app of the icon tab's app list.
                ((IconAdapter) target).action.select(position);
                return;
            }
            case 7: {
                // A word of the keyboard's suggestion bar: the listener puts it in place of the
                // word being typed.
                LanguageAdapter adapter = (LanguageAdapter) target;
                adapter.listener.onSuggestionSelected(adapter.langNames.get(position));
                return;
            }
        }
    }
}
