/*
 * Shows stickers as titled rows, each holding its own horizontal list of sticker images, with a
 * native-ad row for every item that is not a Sticker. Row views are looked up by id by hand and
 * wrapped in a ViewTriple whose second slot is the image RecyclerView and whose third is the title
 * TextView; onBindViewHolder relies on that order. Every bind builds a fresh StickerImageAdapter
 * for the row's sticker files and wires it to a StickerEntry for that sticker.
 */
package app.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.emoji2.emojipicker.b_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.R
import app.ads3.InterstitialAdStore
import app.binding.ViewTriple
import com.calrelia.instamodule.dataclass.Sticker

class StickerTitleAdapter(
    val context: Context,
    items: ArrayList<Any>,
    val clickListener: StickerClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: List<Any> = items

    val adViewType = 1

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Only Sticker items get a sticker row; anything else becomes an ad row.
        return if (items[position] is Sticker) 0 else adViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sticker_title, parent, false)
                // Id of the first child view that could not be found
                var missingId = R.id.sticker_row_images
                // missingId starts as the image list's id and switches to the title's id once the
                // list is found, so the exception names the first view that is absent.
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.sticker_row_images)
                if (recyclerView != null) {
                    missingId = R.id.sticker_row_title
                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.sticker_row_title)
                    if (titleView != null) {
                        val binding = ViewTriple(view as LinearLayout, recyclerView, titleView, 21)
                        return StickerRowHolder(this, binding)
                    }
                }
                // This line is reached only if a lookup failed. The message carries the resource
                // name of the missing id.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            adViewType -> {
                val view = LayoutInflater.from(context).inflate(R.layout.a_r_a_vg_s, parent, false)
                AdSlotHolder(view).apply {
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
                val stickerHolder = holder as StickerRowHolder
                val sticker = items[position] as Sticker
                Log.d("TitleAdapter", "Binding title: ${sticker.title}")
                (stickerHolder.binding.third as TextView).text = sticker.title

                // A new image adapter and layout manager are created on each bind, so a recycled
                // row never keeps the previous sticker's images. sticker_files must be non-null,
                // or the !! throws NullPointerException.
                val stickerAdapter = StickerImageAdapter(stickerHolder.owner.context, sticker.sticker_files!!)
                (stickerHolder.binding.second as RecyclerView).layoutManager = LinearLayoutManager(stickerHolder.owner.context, LinearLayoutManager.HORIZONTAL, false)
                (stickerHolder.binding.second as RecyclerView).adapter = stickerAdapter

                stickerAdapter.listener = StickerEntry(stickerHolder.owner, sticker)
                holder.itemView.setOnClickListener(
                    b_2(
                        10,
                        this@StickerTitleAdapter,
                        sticker
                    )
                )
            }

            adViewType -> {
                val adHolder = holder as AdSlotHolder
                // Ad rows reset visibility on each bind and hide the container only while
                // InterstitialAdStore holds a native ad, which is then filled into nativeAdView.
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
