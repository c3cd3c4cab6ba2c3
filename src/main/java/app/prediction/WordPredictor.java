package app.prediction;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The next-word table of the keyboard, filled from the asset prediction.txt by PredictionLoader:
 * the words seen after each word, and the count of each "word_next" pair.
 */
public final class WordPredictor {
    public final Context context;
    public final HashMap<String, HashSet<String>> nextWords = new HashMap<>();
    public final HashMap<String, Integer> pairCounts = new HashMap<>();

    public WordPredictor(Context context) {
        this.context = context;
    }
}
