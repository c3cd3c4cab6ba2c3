package app.keyboard2

import app.reflect.EditTextAction
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CacheWarmer {
    suspend operator fun invoke(serverThemeManager: EditTextAction) {
        try {
            // Runs on the IO dispatcher; only IOException is logged, anything else reaches the
            // caller.
            withContext(Dispatchers.IO) { PredictionLoader(serverThemeManager) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
