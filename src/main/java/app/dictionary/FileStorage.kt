package app.dictionary

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The keyboard's dictionary file store: save loads a word list file, one word a line, into
 * AppConstants.cachedItems (DictionaryLoader) on the IO dispatcher.
 */
class FileStorage(val mode: Int) {
    suspend fun save(file: File) {
        withContext(Dispatchers.IO) { DictionaryLoader(file, null).invokeSuspend(Unit) }
    }
}
