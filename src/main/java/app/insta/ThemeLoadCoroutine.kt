/*
 * Loads the Insta fragment's data in a fixed order, each step awaited before the next starts.
 * Sticker view model setup runs first, then the JSON reader, hashtag categories and asset list,
 * all on the IO dispatcher, and finally the view pager on the main thread. Only the first step's
 * exceptions are caught and logged, so the remaining steps still run if it fails. A failure in any
 * later step ends the sequence and reaches the caller.
 */
package app.insta

import android.util.Log
import app.ui.handlers.StickerViewModelSetup
import com.calrelia.themesManagmenet.CalreliaServerThemeKb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThemeLoadCoroutine(private val fragment: InstaFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        Log.i("iaminad","Insta loadData() ")
        // Fails early if the app object has not been initialised yet
        val serverThemeKb = CalreliaServerThemeKb.instance

        try {
            withContext(Dispatchers.IO){
           StickerViewModelSetup(2, null).invoke(this, null)
            }

        }
        catch (e:Exception)
        {
            Log.i("iaminad","Insta loadData() crash =  " + e)
        }

        withContext(Dispatchers.IO) {
            JsonReaderLoader(fragment, null).invoke(this, null)
        }
        withContext(Dispatchers.IO) {
            HashtagCategoryLoader(fragment, null).invoke(this, null)
        }
        withContext(Dispatchers.IO) {
            AssetListLoader(fragment, null).invoke(this, null)
        }
        withContext(Dispatchers.Main){
            ViewPagerSetup(fragment, null).invoke(this, null)
        }

    }
}
