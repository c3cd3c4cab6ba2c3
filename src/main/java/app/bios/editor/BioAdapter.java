/*
 * Shows an array of bio strings in a RecyclerView, with null entries shown as native ad rows.
 * onCreateViewHolder inflates one of two layouts by view type and fills a BioViewHolder with view
 * lookups. onBindViewHolder either fills the ad view from the shared loaded ad or sets the bio
 * text and attaches click listeners. Those listeners receive this adapter and the row position,
 * and BioClickListener writes edited text back into the bios array, so the array is changed in
 * place and later binds show the edits.
 */
package app.bios.editor;

import android.view.LayoutInflater;
import com.calrelia.stylishkeyboard.R;
import ui.ResultPanel;

import app.ads2.NativeAdHolder;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class BioAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final String[] bios;

    public BioAdapter(String[] bios, FragmentActivity activity) {
        this.bios = bios;
        this.activity = activity;
        activity.getSharedPreferences("calrelia_stylishkb_sharedpref", 0).edit();
    }

    @Override
    public final int getItemCount() {
        return this.bios.length;
    }

    // A null entry marks an ad slot.
    @Override
    public final int getItemViewType(int i) {
        // Type 1 is a bio row and type 0 an ad row; onCreateViewHolder and onBindViewHolder both
        // branch on these two values.
        return this.bios[i] != null ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BioViewHolder bioViewHolder = (BioViewHolder) viewHolder;
        int itemViewType = bioViewHolder.getItemViewType();
        if (itemViewType == 0) {
            Log.i("iamints", " itemViewType == 0  loadNativeAd");
            // When a shared native ad is already loaded it is populated into this row's ad view
            // and the ad container is hidden; with no loaded ad the container is shown instead.
            if (NativeAdHolder.refreshAd != null) {
                bioViewHolder.adContainer.setVisibility(View.GONE);
                NativeAdHolder.populateAdView(NativeAdHolder.refreshAd, bioViewHolder.adView);
            } else {
                bioViewHolder.adContainer.setVisibility(View.VISIBLE);
            }
        } else if (itemViewType == 1) {
            String str = this.bios[i];
            bioViewHolder.titleView.setText(str);
            bioViewHolder.inputView.setText(str);
            // A new ResultPanel is made on each bind and shared by this row's copy and share
            // listeners.
            ResultPanel dialogHelper = new ResultPanel(this.activity);
            Log.i("iamintsg", " itemViewType == 1  againload");
            // Listeners capture the position at bind time and replace any listeners from an
            // earlier bind of this recycled holder, so edits are written to the index this row was
            // last bound to.
            bioViewHolder.saveIcon.setOnClickListener(new BioClickListener(this, bioViewHolder, i, 0));
            bioViewHolder.deleteLayout.setOnClickListener(new BioClickListener(this, bioViewHolder, i, 1));
            bioViewHolder.confirmButton.setOnClickListener(new BioClickListener(this, bioViewHolder, i, 2));
            // editIcon holds the bio_copy view and deleteIcon the bio_share view, matching the
            // copy (0) and share (1) variants of BioActionListener.
            bioViewHolder.editIcon.setOnClickListener(new BioActionListener(bioViewHolder, dialogHelper, 0));
            bioViewHolder.deleteIcon.setOnClickListener(new BioActionListener(bioViewHolder, dialogHelper, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // findViewById returns null for ids the inflated layout lacks, so fields for the other row
        // type can be null; onBindViewHolder reads only the fields for the holder's own type.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(i == 0 ? R.layout.bio_native_ad_item : R.layout.bio_item, viewGroup, false);
        BioViewHolder bioViewHolder = new BioViewHolder(view);
        bioViewHolder.titleView = (TextView) view.findViewById(R.id.bio_title);
        bioViewHolder.inputView = (EditText) view.findViewById(R.id.bio_input);
        bioViewHolder.editIcon = (ImageView) view.findViewById(R.id.bio_copy);
        bioViewHolder.deleteIcon = (ImageView) view.findViewById(R.id.bio_share);
        bioViewHolder.saveIcon = (ImageView) view.findViewById(R.id.bio_edit);
        bioViewHolder.editLayout = (LinearLayout) view.findViewById(R.id.bio_edit_layout);
        bioViewHolder.deleteLayout = (LinearLayout) view.findViewById(R.id.bio_edit_open);
        bioViewHolder.confirmButton = (AppCompatButton) view.findViewById(R.id.bio_confirm);
        bioViewHolder.adView = (NativeAdView) view.findViewById(R.id.bio_ad_view);
        bioViewHolder.adContainer = (ConstraintLayout) view.findViewById(R.id.bio_ad_container);
        return bioViewHolder;
    }
}
