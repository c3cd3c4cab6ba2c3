package util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection functions as the language list calls them.
 */
public final class CollectionUtils {

    public static <T> T first(List<T> list) {
        return CollectionsKt.first(list);
    }
}
