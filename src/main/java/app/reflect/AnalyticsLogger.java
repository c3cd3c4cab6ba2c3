package app.reflect;

import android.content.Context;
import android.util.Log;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The app's analytics calls, logged under one tag, beside the word-frequency sort of the
 * suggestions, the empty type array of the Gson type helpers and the coroutine scope and launch
 * that a Kotlin caller uses by these names.
 */
public final class AnalyticsLogger {
    private static final String TAG = "AnalyticsLogger";

    public static final Type[] EMPTY_TYPE_ARRAY = new Type[0];

    private AnalyticsLogger() {
    }

    public static void logEvent(Context context, String event, String key) {
        Log.i(TAG, event + " " + key);
    }

    public static void logEvent(Context context, String event, String key, String value) {
        Log.i(TAG, event + " " + key + "=" + value);
    }

    public static void logClick(Context context, String event, String key) {
        Log.i(TAG, "click " + event + " " + key);
    }

    public static void logScreenEvent(Context context, String screen, String key, String value) {
        Log.i(TAG, "screen " + screen + " " + key + "=" + value);
    }

    public static void logEventDetail(Context context, String event, String key, String value) {
        Log.i(TAG, event + " " + key + "=" + value);
    }

    public static void logError(String error) {
        Log.e(TAG, error);
    }

    /** The words of counts, most frequent first; equal counts keep the map's order. */
    public static ArrayList<String> sortByFrequency(Map<String, Integer> counts) {
        ArrayList<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        Collections.sort(entries, (first, second) -> second.getValue().compareTo(first.getValue()));
        ArrayList<String> words = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : entries) {
            words.add(entry.getKey());
        }
        return words;
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /**
     * Kotlin's launch with its defaults: bit 1 of defaults leaves out the context, and the start
     * is always the default one.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
