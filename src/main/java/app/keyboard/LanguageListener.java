package app.keyboard;

/**
 * Told which word of the suggestion bar was tapped.
 */
public interface LanguageListener {
    void onSuggestionSelected(String word);
}
