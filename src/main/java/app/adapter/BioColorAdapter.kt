/*
 * Renders a list of bio strings as tappable cards whose background cycles through five preset
 * colors, and shows a native-ad row for any entry that is null. getItemViewType picks the row kind
 * from the list entry, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it in. Ad rows draw their content from the shared InterstitialAdStore.nativeAd rather than from
 * the list.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.emoji2.emojipicker.b_2
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ads3.InterstitialAdStore
import app.ui.fragments.BioClickHandler

class BioColorAdapter(
    val context: Context,
    val bios: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for ad rows. Text rows use 0, and both values must match the branches in
     * onCreateViewHolder and onBindViewHolder.
     */
    val adViewType = 1

    /**
     * Colors are resolved once, from the constructor context, when the adapter is built rather
     * than on each bind.
     */
    val colors = arrayOf(
        ContextCompat.getColor(context, R.color.f_c_r_1),
        ContextCompat.getColor(context, R.color.f_c_r_2),
        ContextCompat.getColor(context, R.color.f_c_r_3),
        ContextCompat.getColor(context, R.color.f_c_r_4),
        ContextCompat.getColor(context, R.color.f_c_r_5)
    )

    var bioSelectionListener: BioClickHandler? = null

    override fun getItemCount(): Int = bios.size

    override fun getItemViewType(position: Int): Int {
        return if (bios[position] == null) adViewType else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.f_caption_crd, parent, false)
                CardTextHolder(this, view)
            }
            adViewType -> {
                val view = LayoutInflater.from(context).inflate(R.layout.a_r_a_vg_s, parent, false)
                AdCardHolder(view).apply {
                    container = view.findViewById(R.id.contBannerAdContainer)
                    nativeAdView = view.findViewById(R.id.nativeAdView)
                }
            }

            else -> throw IllegalArgumentException("Unsupported view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val cardHolder = holder as CardTextHolder
                val bio = bios[position] as String
                cardHolder.titleText.text = bio
                // The color cycles by adapter position, ad rows included: position 7 gives 7 % 5 =
                // 2, the third color.
                val color = colors[position % colors.size]
                cardHolder.cardView.setCardBackgroundColor(color)
                cardHolder.itemView.setOnClickListener(b_2(4, this@BioColorAdapter, bio))
            }
            adViewType -> {
                val adHolder = holder as AdCardHolder
                // The container stays visible while no native ad is stored. Once one is stored,
                // the container is hidden and the ad is filled into nativeAdView. Visibility is
                // reset on every bind because holders are recycled.
                adHolder.container.visibility = View.VISIBLE
                if (InterstitialAdStore.nativeAd != null) {
                    adHolder.container.visibility = View.GONE
                    InterstitialAdStore.populateNativeAdView(InterstitialAdStore.nativeAd, adHolder.nativeAdView)
                } else {
                    adHolder.container.visibility = View.VISIBLE
                }
            }
        }
    }
}
