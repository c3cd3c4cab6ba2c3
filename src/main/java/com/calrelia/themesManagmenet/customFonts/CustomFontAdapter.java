/*
 * Shows CustomFontModel entries in a RecyclerView as numbered rows, each displaying the model's
 * font_style text. Rows are inflated from cudtum_font_layout, and every bind attaches a new
 * FontClickListener that carries this adapter and the row position. The adapter keeps the caller's
 * list object itself, so setData and the caller share the same contents.
 */
package com.calrelia.themesManagmenet.customFonts;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calrelia.themesManagmenet.R;

import java.util.ArrayList;

public class CustomFontAdapter extends RecyclerView.Adapter<CustomFontAdapter.MyViewHolder> {
    private Activity activity;
    Context _con;
    private ArrayList<CustomFontModel> dataList;
    fontInterface fontInterface_obj;
    public static int pos = 0;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                         int viewType) {

        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View view = LayoutInflater
                .from(_con)
                .inflate(R.layout.cudtum_font_layout,
                        parent,
                        false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder,
                                 int position) {

        if (holder instanceof MyViewHolder) {

            MyViewHolder vh = (MyViewHolder) holder;
            vh.description.setText(dataList.get(position).getFont_style());
            // TextView marquee scrolling only runs while the view is selected, so this enables it
            // for long samples if the layout uses marquee.
            vh.description.setSelected(true);
            // Numbers start at 1: position 0 shows "1".
            vh.number.setText(String.valueOf(position+1));
            String str = vh.description.getText().toString();
            Log.i("iamintsp", "position == "+ position + "  isFontUnLocked()  = "+ dataList.get(position).isFontUnLocked());
            // A new listener on each bind, so its captured position is the one this row is
            // currently bound to.
            vh.layout.setOnClickListener(new FontClickListener(CustomFontAdapter.this, position));



        }

    }

    public CustomFontAdapter(Activity mcontext,  Context context, ArrayList<CustomFontModel> dataList,fontInterface callback) {
      this.activity = mcontext;
      _con = context;
      fontInterface_obj = callback;
      this.dataList = dataList;
    }



    @Override
    public int getItemCount() {
          return dataList.size();
    }

    /**
     * dataList is cleared before copying, so items must be a different list; passing the adapter's
     * own list would leave it empty.
     */
    public void setData(ArrayList<CustomFontModel> items){
        dataList.clear();
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerViewKeyboard;
        TextView description,number;
        ImageView copy,share;
        RelativeLayout layout;
        // create constructor to get widget reference

        private MyViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.description);
            number = itemView.findViewById(R.id.number);
            copy = itemView.findViewById(R.id.copy);
            share = itemView.findViewById(R.id.share);
            layout = itemView.findViewById(R.id.layout);
        }
    }
    /**
     * Row click callback; position is the adapter index of the tapped row.
     */
    public interface fontInterface {
        void OnClick(int position);
    }
}
