/*
 * Lists hashtag categories as colored cards, each showing its name, its hashtags joined by commas
 * and an action label, and turns any other item into a native-ad row. As a ListAdapter it reads
 * rows from the list last passed to submitList and uses the shared HashtagDiffCallback to work out
 * changes. The action label comes from the copied state stored in InstaTinyDab, so it reflects
 * whatever was saved before the row was bound.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.emoji2.emojipicker.b_2
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ads2.RewardedInterstitialManager
import app.ads3.InterstitialAdStore
import com.calrelia.instamodule.utils.InstaTinyDab
import com.calrelia.instamodule.dataclass.HashtagCategory

class HashtagCategoryAdapter(
    initialItems: ArrayList<Any>,
    val context: Context,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    var itemList: List<Any>? = null

    /**
     * Preference store, queried by category name on every bind to choose between the "Copy All"
     * and "Get" labels.
     */
    val prefs = InstaTinyDab(context)

    // Shows the rewarded ad that unlocks a category; handed over by HashtagFragment.
    var admobRewardedAdObj: RewardedInterstitialManager? = null

    val adViewType = 1


    /**
     * These are color resource ids, not resolved colors. They are turned into colors at bind time
     * using the row's own context.
     */
    val colors = arrayOf(
        R.color.f_c_r_1,
        R.color.f_c_r_2,
        R.color.f_c_r_3,
        R.color.f_c_r_4,
        R.color.f_c_r_5
    )

    companion object {
        // A single diff callback instance shared by every adapter of this class.
        val DIFF_CALLBACK = HashtagDiffCallback()
    }

    override fun getItemCount(): Int = currentList.size

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a HashtagCategory, whatever its type, is shown as an ad row.
        return when (getItem(position)) {
            is HashtagCategory -> 0
            else -> adViewType
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.h_cat_box, parent, false
                )
                CategoryHolder(this, view)
            }

            adViewType -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.a_r_a_vg_s, parent, false)
                AdBannerHolder(view).apply {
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
                val cardHolder = holder as CategoryHolder
                val _Item = getItem(position) as HashtagCategory


                cardHolder.titleText.text = _Item.name

                val hashtagsText = _Item.hashtags.joinToString(", ")
                cardHolder.subtitleText.text = hashtagsText


                val context = cardHolder.itemView.context
                // Five colors cycle by position, ad rows counted: position 6 gives 6 % 5 = 1, the
                // second color.
                val color = ContextCompat.getColor(context, colors[position % colors.size])
                cardHolder.cardView.setCardBackgroundColor(color)

                // Determine the button text based on copied status

                val actionText =
                    if (prefs.isCategoryCopied(_Item.name)) "Copy All" else "Get"
                cardHolder.countText.text = actionText


                cardHolder.countText.setOnClickListener ( b_2(6, cardHolder, _Item) )
            }

            adViewType -> {
                val adHolder = holder as AdBannerHolder
                // Visibility is reset on every bind because recycled ad holders may keep state
                // from an earlier row. The container is hidden only while InterstitialAdStore
                // holds a native ad, which is then filled into nativeAdView.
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
