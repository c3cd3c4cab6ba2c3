/*
 * Supplies grid cells that each contain one button, one cell per string in items. getView inflates
 * keyboard_button_cell only when no recycled view is offered and keeps the button in a
 * ButtonHolder tag. It then gives positions 0 to 4 their own background drawables and attaches a
 * fresh click listener carrying the position.
 */
package app.keyboard;

import com.calrelia.stylishkeyboard.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.google.android.material.datepicker.C_2;

import java.util.ArrayList;

public final class ButtonGridAdapter extends BaseAdapter {
    /**
     * No constructor sets these fields, so both must be assigned before the grid asks for a count
     * or a view.
     */
    public ArrayList<String> items;
    public LayoutInflater inflater;

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(R.layout.keyboard_button_cell, (ViewGroup) null);
            ButtonHolder buttonHolder = new ButtonHolder();
            buttonHolder.button = (Button) view.findViewById(R.id.kb_grid_button);
            view.setTag(buttonHolder);
        }
        ButtonHolder buttonHolder2 = (ButtonHolder) view.getTag();
        // Positions 5 and above skip this chain and keep whatever background the cell view already
        // has.
        if (i == 0) {
            buttonHolder2.button.setBackgroundResource(R.drawable.kb_grid_button_one);
        } else if (i == 1) {
            buttonHolder2.button.setBackgroundResource(R.drawable.kb_grid_button_two);
        } else if (i == 2) {
            buttonHolder2.button.setBackgroundResource(R.drawable.kb_grid_button_three);
        } else if (i == 3) {
            buttonHolder2.button.setBackgroundResource(R.drawable.kb_grid_button_four);
        } else if (i == 4) {
            buttonHolder2.button.setBackgroundResource(R.drawable.kb_grid_button_five);
        }
        buttonHolder2.button.setOnClickListener(new C_2(i, 3, this));
        return view;
    }
}
