package app.dictionary

import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that saves the given file through the storage.
 */
class FileSaveCoroutine(
    private val storage: FileStorage,
    private val file: File
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs storage.save in the caller's context, with no dispatcher switch.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        storage.save(file)
    }
}
