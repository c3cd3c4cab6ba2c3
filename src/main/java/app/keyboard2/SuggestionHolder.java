package app.keyboard2;

import com.calrelia.updatedKeyboardView.keypads_keyboards.keyboard_views.KeyboardIMEServices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import kotlinx.coroutines.CoroutineScope;

/**
 * What a suggestion search works on: the keyboard service, whose currentWord it looks up and whose
 * bar it fills, and the scope the search runs in.
 */
public final class SuggestionHolder {
    /**
     * Languages whose words also go to the system spell checker: English and its AZERTY and QWERTZ
     * layouts, as in the service's requestSuggestions.
     */
    public static final HashSet<Integer> spellCheckLangCodes = new HashSet<>(Arrays.asList(0, 1, 2));
    public final KeyboardIMEServices keyboardService;
    public final CoroutineScope scope;

    public SuggestionHolder(KeyboardIMEServices keyboardService, CoroutineScope scope) {
        this.keyboardService = keyboardService;
        this.scope = scope;
    }

    /**
     * Nothing starts with the typed word: the bar shows the word itself.
     */
    public void showTypedWord() {
        ArrayList<String> words = new ArrayList<>();
        words.add(keyboardService.currentWord);
        keyboardService.setSuggestionAdapter(words);
    }

    /**
     * The bar shows the words found for the typed word.
     */
    public void showPendingSuggestions() {
        keyboardService.setSuggestionAdapter(keyboardService.pendingSuggestions);
    }
}
