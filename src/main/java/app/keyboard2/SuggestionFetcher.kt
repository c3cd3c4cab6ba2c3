/*
 * Fills pendingSuggestions with words that start with currentWord, and narrows a shared candidate
 * list as the prefix grows. First invoke may clear currentWord in one layout case. Then, if
 * suggestions are on for the current language, it asks the spell-checker session for up to five
 * suggestions, and after that it calls getSuggestion. getSuggestion matches without regard to case
 * against AppConstants.dataList and falls back to cachedItems when nothing matches. It then
 * replaces dataList with the matches, so the next call searches only those.
 */
package app.keyboard2

import android.util.Log
import android.view.textservice.TextInfo
import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views.KeyboardIMEServices
import app.settings.AppConstants

object SuggestionFetcher {
    operator fun invoke(holder: SuggestionHolder) {
        val spellCheckLangCodes = SuggestionHolder.spellCheckLangCodes

        Log.i("iaminsgt", "Coroutine doInBackground word length = " + holder.keyboardService.currentWord.length)
        // With a Latin layout, a short-message field (isLowerCaseInput) and keyboardShown all on, the word is cleared here, so the
        // length check below skips every lookup.
        if (holder.keyboardService.currentWord.isNotEmpty()) if (AppConstants.isLatinLayout() && KeyboardIMEServices.isLowerCaseInput && AppConstants.keyboardShown) holder.keyboardService.currentWord = ""

        // Words of one letter are skipped entirely, and pendingSuggestions keeps its previous
        // value; the one-letter branch of getSuggestion is not reached from here.
        if (holder.keyboardService.currentWord.length > 1) {

            if (AppConstants.suggestionsEnabled && AppConstants.currentLanguage in spellCheckLangCodes) {

                try {
                    if (holder.keyboardService.spellCheckerSession != null) {
                        // SpellCheckerSession.getSuggestions returns nothing, and its results
                        // arrive later through the session's listener, so this call does not feed
                        // pendingSuggestions.
                        holder.keyboardService.spellCheckerSession?.getSuggestions(TextInfo(holder.keyboardService.currentWord.trim().lowercase()), 5)
                    }
                } catch (e: Exception) {
                }
            }

            holder.keyboardService.pendingSuggestions = getSuggestion(holder.keyboardService.currentWord)
            Log.i("iaminsgt", "Coroutine doInBackground at end result count = " + holder.keyboardService.pendingSuggestions.size + " word length = " + holder.keyboardService.currentWord.length)

        }
    }


    private fun getSuggestion(currentWord: String?): ArrayList<String> {
        try {
            Log.i("iaminwsg", "keyBoard_keypad getSuggestion length = ${currentWord?.length ?: 0}")
            if (currentWord.isNullOrEmpty()) {
                return ArrayList()
            }
            val resultSet = ArrayList<String>()
            if (currentWord.length > 1) {
                for (word in AppConstants.dataList) {
                    if (word.lowercase().startsWith(currentWord.lowercase())) {
                        resultSet.add(word)
                    }
                }
                Log.i("iaminwsg", "keyBoard_keypad getSuggestion Data count =  " + AppConstants.dataList.size)
                Log.i("iaminwsg", "keyBoard_keypad getSuggestion Words count =  " + AppConstants.cachedItems.size)
                // dataList holds only the previous call's matches: if "ca" narrowed it to [cat,
                // car], then typing "co" finds nothing there and is matched against cachedItems
                // instead.
                if (resultSet.isEmpty()) for (word in AppConstants.cachedItems) {
                    if (word.lowercase().startsWith(currentWord.lowercase())) {
                        resultSet.add(word)
                    }
                }
            } else {
                for (word in AppConstants.cachedItems) {
                    if (word.lowercase().startsWith(currentWord.lowercase())) {
                        resultSet.add(word)
                    }
                }
            }
            // Keep only the current matches for the next, longer prefix.
            AppConstants.dataList.clear()
            AppConstants.dataList.addAll(resultSet)
            return resultSet
        } catch (e: Exception) {
            Log.e("iaminwsg", "keyBoard_keypad getSuggestion Exception = ", e)
        }
        return ArrayList()
    }
}
