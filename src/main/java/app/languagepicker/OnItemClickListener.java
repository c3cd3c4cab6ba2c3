package app.languagepicker;

/**
 * Told when a language of the language list has been picked.
 */
public interface OnItemClickListener {
    void onLanguageSelected();
}
