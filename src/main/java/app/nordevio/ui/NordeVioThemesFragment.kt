/*
 * Builds the keyboard themes screen, a tab strip over a ViewPager2 whose pages are theme lists.
 * When the server theme map exists, each entry becomes a category tab plus a ThemeListFragment,
 * and its list is cached in TinyDB. A native ad may then be requested, and its arrival refreshes
 * the first page through NordeVioCallbacks. Otherwise the tabs are hidden and a single
 * custom-themes page is shown. The mediator is attached before the categories are filled, so the
 * later notifyDataSetChanged is what relabels the tabs.
 */
package app.nordevio.ui

import com.google.android.material.tabs.TabLayoutMediator

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import app.ads2.KbThemesNativeAdListener

import app.reflect.AnalyticsLogger

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.material.tabs.TabLayout
import com.calrelia.serverManagement.apiRequestResponse.KeyboardData
import com.calrelia.serverManagement.apiRequestResponse.KeyboardProperities
import com.calrelia.stylishkeyboard.R
import com.calrelia.themesManagmenet.CalreliaServerThemeKb
import com.calrelia.themesManagmenet.customFonts.TinyDB
import com.calrelia.themesManagmenet.myCustomThemes.logicalWork.TitleBarHandle

import prefs.SharedPrefsData

import theme.ui.grid.CustomThemeFragment

import binding.StickerItemBinding

class NordeVioThemesFragment : Fragment() {

    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    /**
     * Tab titles, kept index-aligned with the pager's fragments; NordeVioCallbacks reads them by
     * position.
     */
    lateinit var categories: ArrayList<String>
    /**
     * Assigned only in the server branch, which is also the only branch that requests an ad.
     */
    lateinit var pagerAdapter: ThemePagerAdapter
    lateinit var tinyDB: TinyDB
    lateinit var sharedPrefsData: SharedPrefsData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.sticker_items, container, false)

        // Reset on every view creation, so a recreated view does not append duplicate titles to
        // the old list.
        categories = arrayListOf()
        viewPager = view.findViewById(R.id.viewPager)!!
        tabLayout = view.findViewById(R.id.tabLayout)!!
        tinyDB = TinyDB(requireActivity())
        sharedPrefsData = SharedPrefsData(requireActivity())

        Log.i("iaminrtr","NordeVioThemesFragment onCreateView ")
        AnalyticsLogger.logEvent(requireActivity(), "ServerKbFrag_onCreate", "iamin", "onCreateView")

        // A non-null themeMap selects the server layout; null falls back to the local
        // custom-themes page.
        if (CalreliaServerThemeKb.themeMap != null) {
            pagerAdapter = ThemePagerAdapter(
                this,
                childFragmentManager,
                viewLifecycleOwner.lifecycle
            )
            viewPager.adapter = pagerAdapter
            // Attach TabLayout to ViewPager2
            TabLayoutMediator(tabLayout, viewPager,NordeVioCallbacks(this)).attach()

            val adapter = pagerAdapter
            Log.i("iaminfg","ServerKb setCategories")
            // Cleared so the loop below rebuilds pages from scratch. Each pass adds one title and
            // one fragment, which keeps index i naming page i.
            adapter.fragments.clear()

            // A map with three keys yields three tabs and three pages, in the map's iteration
            // order.
            CalreliaServerThemeKb.themeMap?.forEach { (key, value) ->
                key as KeyboardData
                (adapter.source as NordeVioThemesFragment).categories.add(key.name)
                // The shared themeList is overwritten on each pass, so after the loop it holds the
                // last entry's list.
                CalreliaServerThemeKb.themeList = value as ArrayList<KeyboardProperities>
                tinyDB.putCustomThemesKeyboard(key.name, CalreliaServerThemeKb.themeList)
                val newFragment = ThemeListFragment.newInstance(key.name, CalreliaServerThemeKb.themeList)
                adapter.fragments.add(newFragment)
            }
            // Fires the mediator's adapter observer, which rebuilds the tabs from the now-filled
            // categories.
            adapter.notifyDataSetChanged()


            // Loads an ad only for non-premium users with ads allowed. The stored flag counts as
            // true when absent.
            if(!sharedPrefsData.isPremiumUser() && sharedPrefsData.isAdsAllowed() && sharedPrefsData.sharedPrefs.getBoolean("NativeShwonMainKbThemes", true)) {

                // The listener gets its own NordeVioCallbacks, which refreshes page 0 once the ad
                // arrives.
                val adLoader = AdLoader.Builder(requireActivity(), getString(R.string.native_ad_unit_id))
                    .forNativeAd(KbThemesNativeAdListener(NordeVioCallbacks(this)))
                    .build()

                adLoader.loadAd((AdRequest.Builder().build()))
            }


            StickerItemBinding(25,0).setupTabs(requireActivity(), tabLayout, this.categories)

            AnalyticsLogger.logEvent(requireActivity(), "ServerKbFrag_kbthm_srvr", "iamin", "onCreateView")
        }
        else{
            try {
                AnalyticsLogger.logEvent(requireActivity(), "ServerKbFrag_kbthm_local_t", "iamin", "onCreateView")
                // The no-network panel is hidden because the local page needs no server data.
                view.findViewById<ConstraintLayout>(R.id.clNoNetwork)!!.visibility =
                    View.GONE
                tabLayout.visibility = View.GONE

                // This constructor has no fragment argument, so its source is cast below as the
                // mutable tab-name list, not as the fragment.
                val adapter = ThemePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
                val newFragment = CustomThemeFragment()
                val arrayList: MutableList<Fragment> = adapter.fragments
                val tabNamesArray: MutableList<String> = adapter.source as MutableList<String>

                val customThemes = resources.getString(R.string.custom_themes)
                // One fragment and one name are added together, so the two lists stay aligned.
                arrayList.add(newFragment)
                tabNamesArray.add(customThemes)

                Log.i("iamintg", " child fragment callded")
                viewPager.adapter = adapter
            }
            catch (e: Exception) {
                // Any failure while building the local page shows the no-network text instead.
                AnalyticsLogger.logEvent(requireActivity(), "ServerKbFrag_kbthm_local_c", "iamin", "onCreateView")
                view.findViewById<TextView>(R.id.tvNoNetwork)!!.visibility =
                    View.VISIBLE
            }

        }

        TitleBarHandle().manageTitleBar(view, requireActivity(),
            requireActivity().resources.getString(R.string.custom_keyboard_themes),"ck","keyboard")

        // Back finishes the whole hosting activity, not just this fragment.
        view.findViewById<ImageView>(R.id.ivBackBtn)!!.setOnClickListener {
            requireActivity().finish()
        }

        return view
    }

    override fun onResume() {
        super.onResume()

        AnalyticsLogger.logEvent(requireActivity(), "NordeVioThemesFragment", "iamin", "onResume")
    }

    override fun onPause() {
        super.onPause()
        AnalyticsLogger.logEvent(requireActivity(), "NordeVioThemesFragment", "iamin", "onPause")
    }

}
