/*
 * When invoked, runs PredictionLoader on the IO dispatcher with serverThemeManager and a null
 * second argument, printing the stack trace of any IOException instead of passing it on.
 */
package app.keyboard2

import app.reflect.EditTextAction
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheWarmer(private val serverThemeManager: EditTextAction) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) { PredictionLoader(serverThemeManager, null).invokeSuspend(Unit) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
