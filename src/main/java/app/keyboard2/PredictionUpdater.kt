/*
 * Builds next-word suggestions from lastWord. It takes the last word of the text, looks up the
 * words that follow it in nextWords, scores each by pairCounts, and stores the frequency-sorted
 * result in pendingSuggestions. It runs synchronously on the caller's thread, rewrites lastWord,
 * wordMap and pendingSuggestions on keyboardService in place, and drops any exception.
 */
package app.keyboard2

import android.util.Log
import app.reflect.AnalyticsLogger

object PredictionUpdater {
    operator fun invoke(holder: SuggestionHolder) {
        try {
            Log.i("iaminsgt", "PredicationUpd Coroutine processInBackground = ")
            if (holder.keyboardService.lastWord.isNotEmpty()) {
                holder.keyboardService.lastWord = holder.keyboardService.lastWord.trim() + " | "
                // This rewrite turns "<s>" into "-s-", the form that the check below keeps out of
                // wordMap.
                holder.keyboardService.lastWord = holder.keyboardService.lastWord.replace("<s>", "-s-")
                val words = holder.keyboardService.lastWord.split(" ")
                if (words.size >= 3) {
                    val first_word: String = words[words.size - 3]
                    val nextword = holder.keyboardService.serverThemeManager.nextWords[first_word]

                    if (nextword != null) {
                        var suggestList = ArrayList(nextword)
                        val suggestPower = ArrayList<Int>()
                        holder.keyboardService.wordMap = HashMap()
                        for (suggestWord in suggestList) {
                            suggestPower.add(
                                holder.keyboardService.serverThemeManager.pairCounts[first_word + "_" + suggestWord] ?: 0
                            )

                            // "-s-" gets a power entry but never enters wordMap, so it is never
                            // suggested.
                            if (suggestWord != "-s-") {
                                holder.keyboardService.wordMap[suggestWord] = holder.keyboardService.serverThemeManager.pairCounts[first_word + "_" + suggestWord] ?: 0
                            }

                        }
                        holder.keyboardService.pendingSuggestions = AnalyticsLogger.sortByFrequency(holder.keyboardService.wordMap)

                        Log.i("iaminsgt", "PredicationUpd Coroutine processInBackground nearestWord count = " + holder.keyboardService.pendingSuggestions.size)
                    } else {
                        // A word with no recorded followers resets wordMap, so pendingSuggestions
                        // becomes the sorted form of an empty map.
                        holder.keyboardService.wordMap = HashMap()
                        holder.keyboardService.pendingSuggestions = AnalyticsLogger.sortByFrequency(holder.keyboardService.wordMap)
                    }
                }
            }

        } catch (e: Exception) {
        }
    }
}
