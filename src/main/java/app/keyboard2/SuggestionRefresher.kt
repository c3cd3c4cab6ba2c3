/*
 * Shows next-word predictions. It blanks the suggestion adapter and runs PredictionUpdater on the
 * IO dispatcher. Then it either hides the suggestion bar or shows the predictions. For the listed
 * language codes, each WordLists.words entry found among the predictions gets its paired
 * WordLists.replacements entry inserted after it, unless that entry is already present. Any
 * failure falls back to the default bar with currentWord cleared.
 */
package app.keyboard2

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.settings.AppConstants
import config.WordLists
import java.util.Locale

class SuggestionRefresher(private val holder: SuggestionHolder) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val blankSuggestions = arrayListOf("")
        holder.keyboardService.setSuggestionAdapter(blankSuggestions)
        // withContext suspends until PredictionUpdater returns, so pendingSuggestions is final
        // before the checks below read it.
        withContext(Dispatchers.IO) { PredictionUpdater(holder) }
        try {
            if (holder.keyboardService.lastWord.isEmpty() || holder.keyboardService.pendingSuggestions.isEmpty()) {
                holder.keyboardService.currentWord = ""
                holder.keyboardService.suggestionBar.visibility = View.GONE
                holder.keyboardService.defaultBar.visibility = View.VISIBLE
            } else {
                try {
                    if (AppConstants.currentLanguage in hashSetOf(0, 1, 2, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 18, 19, 20, 24, 25, 26, 28, 29, 30, 31, 32, 33, 34, 35, 36, 38, 39, 40, 42)) {
                        for (i in WordLists.words.indices) {
                            if (holder.keyboardService.pendingSuggestions.contains(WordLists.words[i]) || holder.keyboardService.pendingSuggestions.contains(WordLists.words[i].lowercase(Locale.ROOT))) {
                                // indexOf is case-sensitive; if only the lowercase form matched,
                                // the position of the lowercase form is used.
                                val index = holder.keyboardService.pendingSuggestions.indexOf(WordLists.words[i]).takeIf { it >= 0 } ?: holder.keyboardService.pendingSuggestions.indexOf(WordLists.words[i].lowercase(Locale.ROOT))
                                // Inserting at index + 1 puts the replacement directly after its
                                // source word: with predictions [a, b] and b at index 1, the
                                // replacement goes to index 2, the end.
                                if (!holder.keyboardService.pendingSuggestions.contains(WordLists.replacements[i])) holder.keyboardService.pendingSuggestions.add(index + 1, WordLists.replacements[i])
                            }
                        }
                    }
                } catch (e: Exception) {
                }

                holder.keyboardService.setSuggestionAdapter(holder.keyboardService.pendingSuggestions)
            }

        } catch (e: Exception) {
            holder.keyboardService.currentWord = ""
            holder.keyboardService.suggestionBar.visibility = View.GONE
            holder.keyboardService.defaultBar.visibility = View.VISIBLE
        }
    }
}
