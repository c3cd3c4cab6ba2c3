/*
 * Supplies the themes screen's tab titles from the fragment's category list. When a native ad
 * loads, it also refreshes the first page's theme list.
 */
package app.nordevio.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.ads2.NativeAdLoadedCallback

import android.util.Log

class NordeVioCallbacks(
    private val fragment: NordeVioThemesFragment
) : TabLayoutMediator.TabConfigurationStrategy, NativeAdLoadedCallback {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.categories[position]
    }

    override fun onNativeAdLoaded() {
        // Any failure is swallowed. That includes a first page that is not a ThemeListFragment, an
        // empty page list, or an unset adapter.
        try {
            (fragment.pagerAdapter.fragments[0] as ThemeListFragment)
                .recyclerThemeAdapter.notifyDataSetChanged()
            Log.i("iaminad", " updateAdapter Adapter:")
        } catch (e: Exception) {
        }
    }
}
