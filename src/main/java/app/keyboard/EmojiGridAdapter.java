/*
 * Fills a grid of emoji cells for one category. When AppConstants.useTextEmojis is set, each cell
 * shows text from labels; otherwise it shows a drawable found by the resource name in names.
 * getView reuses a recycled cell when one is offered and hides whichever of the text and image
 * views is not in use. It then attaches a KeyTouchListener holding this adapter and the position,
 * which reads category back from the adapter to commit the matching emoji.
 */
package app.keyboard;

import com.calrelia.stylishkeyboard.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.settings.AppConstants;

import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_adapters.KeyBoard_EmojiTextViewGreen;

import java.util.ArrayList;

public final class EmojiGridAdapter extends BaseAdapter {
    /**
     * Read by KeyTouchListener to choose which EmojiData array a tap commits from.
     */
    public final int category;
    public final Context context;
    /**
     * Overwritten on every getView call, so these fields point at the views of the most recently
     * returned cell.
     */
    public KeyBoard_EmojiTextViewGreen emojiTextView;
    public ImageView imageView;
    public final LayoutInflater inflater;
    /**
     * Indexed by the same position as names, so it needs at least as many entries as names, which
     * sets the count.
     */
    public final String[] labels;
    public final ArrayList<String> names;

    public EmojiGridAdapter(Context context, ArrayList<String> arrayList, String[] labels, int i) {
        this.context = context;
        this.names = arrayList;
        this.category = i;
        this.labels = labels;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.names.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.names.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup parent) {
        EmojiGridHolder emojiGridHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.keyboard_emoji_cell, (ViewGroup) null);
            emojiGridHolder = new EmojiGridHolder();
            view.setTag(emojiGridHolder);
        } else {
            emojiGridHolder = (EmojiGridHolder) view.getTag();
        }
        this.emojiTextView = (KeyBoard_EmojiTextViewGreen) view.findViewById(R.id.kb_emoji_text);
        this.imageView = (ImageView) view.findViewById(R.id.kb_emoji_image);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.kb_emoji_cell);
        emojiGridHolder.getClass();
        // A colour value of 0 is fully transparent.
        relativeLayout.setBackgroundColor(0);
        // Show either the text emoji or the drawable, depending on the global mode
        if (AppConstants.useTextEmojis) {
            this.emojiTextView.setVisibility(0);
            this.imageView.setVisibility(8);
        } else {
            this.emojiTextView.setVisibility(8);
            this.imageView.setVisibility(0);
        }
        if (AppConstants.useTextEmojis) {
            this.emojiTextView.setText(this.labels[i]);
        } else {
            ImageView imageView = this.imageView;
            String str = this.names.get(i);
            Context context = this.context;
            // getIdentifier returns 0 when no drawable has that name, and passing resource 0
            // clears the background.
            imageView.setBackgroundResource(context.getResources().getIdentifier(str, "drawable", context.getPackageName()));
        }
        view.setOnTouchListener(new KeyTouchListener(this, i));
        return view;
    }
}
