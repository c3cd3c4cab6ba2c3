/*
 * Refreshes the suggestion bar for the word being typed. It blanks the adapter, runs
 * SuggestionFetcher on the IO dispatcher and waits for it, and then picks what to show. An empty
 * currentWord, which the fetcher itself may set, hides the suggestion bar; otherwise showTypedWord
 * or showPendingSuggestions is called, depending on whether matches exist.
 */
package app.keyboard2

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SuggestionUpdater(private val holder: SuggestionHolder) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val blankSuggestions = arrayListOf("")
        holder.keyboardService.setSuggestionAdapter(blankSuggestions)
        withContext(Dispatchers.IO) { SuggestionFetcher(holder) }
        try {
            if (holder.keyboardService.currentWord.isEmpty()) {
                holder.keyboardService.setSuggestionAdapter(arrayListOf(""))
                holder.keyboardService.suggestionList.clear()
                holder.keyboardService.suggestionBar.visibility = View.GONE
                holder.keyboardService.defaultBar.visibility = View.VISIBLE
            } else {
                // For a one-letter word the fetcher does not assign pendingSuggestions, so this
                // check may still see the result of an earlier call.
                if (holder.keyboardService.pendingSuggestions == null || holder.keyboardService.pendingSuggestions.isEmpty()) {
                    holder.showTypedWord()
                } else {
                    holder.showPendingSuggestions()
                }
            }
        } catch (e: Exception) {
            holder.keyboardService.currentWord = ""
            holder.keyboardService.suggestionBar.visibility = View.GONE
            holder.keyboardService.defaultBar.visibility = View.VISIBLE
        }
    }

}
