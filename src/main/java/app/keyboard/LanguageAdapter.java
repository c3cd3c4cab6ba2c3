/*
 * Shows language names as a strip of clickable text items built on EmojiTextViewHolder.
 * onBindViewHolder sets the name, clears the row background and attaches a click listener made
 * from this adapter and the position. Every call to getItemCount also logs the current size.
 */
package app.keyboard;

import kotlin.jvm.internal.Intrinsics;
import com.calrelia.stylishkeyboard.R;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_adapters.KeyBoard_EmojiTextViewGreen;


import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter<EmojiTextViewHolder> {
    public final Context context;
    public final ArrayList<String> langNames;
    public final LanguageListener listener;

    public LanguageAdapter(Context context, ArrayList<String> langNames, LanguageListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(langNames, "langNames");
        // All three arguments are checked, so a null throws at construction rather than at the
        // first bind or click.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.langNames = langNames;
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ArrayList<String> langNames = this.langNames;
        // RecyclerView calls getItemCount repeatedly during layout, so this line logs on every
        // layout pass.
        Log.i("iaminkbsg", " getItemCount langNames.size = " + langNames.size());
        return langNames.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(EmojiTextViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String str = this.langNames.get(i);
        Intrinsics.checkNotNullExpressionValue(str, "get(...)");
        String str2 = str;
        KeyBoard_EmojiTextViewGreen keyBoard_EmojiTextViewGreen = holder.emojiTextView;
        keyBoard_EmojiTextViewGreen.setText(str2);
        // A value of 0 is transparent and replaces any background the item layout carries.
        holder.itemView.setBackgroundColor(0);
        // The listener captures the position i as it was at bind time.
        keyBoard_EmojiTextViewGreen.setOnClickListener(new androidx.emoji2.emojipicker.a_2(this, i, 7));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public EmojiTextViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.keyboard_suggestion_item, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new EmojiTextViewHolder(inflate);
    }
}
