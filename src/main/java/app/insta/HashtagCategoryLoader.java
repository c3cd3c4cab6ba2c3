/*
 * Coroutine body that publishes the hashtag categories into InstaFragment.hashtagCategories. It
 * prefers a JSON copy cached in the fragment's InstaTinyDab preferences under "hashtag_categories"
 * and falls back to the bundled hashtags.json asset. On the fallback it writes the parsed
 * categories back under the same key before publishing them. It needs the fragment's instaTinyDab
 * to be set; the fallback also needs jsonReader and an attached activity, and throws without them.
 * Only an IOException while reading the asset is handled; every other throwable leaves
 * invokeSuspend unchanged through sneakyThrow.
 */
package app.insta;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import android.content.Context;
import android.util.Log;

import kotlin.collections.EmptyList;

import com.google.gson.reflect.TypeToken;
import com.calrelia.instamodule.dataclass.HashtagCategory;
import com.calrelia.instamodule.utils.InstaTinyDab$getHashtagCategories$type$1;


import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.google.gson.Gson;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import com.calrelia.instamodule.utils.InstaTinyDab;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HashtagCategoryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstaFragment this$0;

    public HashtagCategoryLoader(InstaFragment instaFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = instaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HashtagCategoryLoader(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HashtagCategoryLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            InstaFragment fragment = this.this$0;
            InstaTinyDab instaTinyDab = fragment.instaTinyDab;
            if (instaTinyDab == null) {
                // Throws UninitializedPropertyAccessException naming the field, so the throw null
                // after it is never reached. The same pattern guards every lateinit-style field
                // below.
                Intrinsics.throwUninitializedPropertyAccessException("instaTinyDab");
                throw null;
            }
            // Categories cached in preferences as JSON
            String json = instaTinyDab.prefs.getString("hashtag_categories", null);
            Type type = new InstaTinyDab$getHashtagCategories$type$1().getType();
            Gson jsonMapper = instaTinyDab.jsonMapper;
            // Gson returns null for a null string, so with nothing stored, cached becomes null and
            // is replaced by an empty list. A stored "[]" also yields an empty list, and both
            // cases take the asset path.
            List cached = (List) jsonMapper.fromJson(json, TypeToken.get(type));
            if (cached == null) {
                cached = EmptyList.INSTANCE;
            }
            if (json != null) {
                Log.d("TinyDab", "Hashtag categories loaded");
                Log.d("TinyDab", "Loaded JSON: ".concat(json));
            }
            ArrayList categories;
            if (cached.isEmpty()) {
                // The asset path requires the fragment's jsonReader to be set and the fragment to
                // be attached. Otherwise the check here or requireActivity throws before any file
                // is opened.
                if (fragment.jsonReader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jsonReader");
                    throw null;
                }
                Context context = fragment.requireActivity();
                // Nothing cached yet: build the categories from the bundled asset
                ArrayList loaded = new ArrayList();
                try {
                    InputStream stream = context.getAssets().open("hashtags.json");
                    Reader streamReader = new InputStreamReader(stream, Charsets.UTF_8);
                    // An InputStreamReader is never a BufferedReader, so this always wraps it with
                    // an 8192-char buffer.
                    BufferedReader reader = streamReader instanceof BufferedReader
                            ? (BufferedReader) streamReader
                            : new BufferedReader(streamReader, 8192);
                    String text;
                    try {
                        StringWriter writer = new StringWriter();
                        char[] buffer = new char[8192];
                        // Copies chunks of up to 8192 chars until read returns a negative count at
                        // end of stream, so an asset of any length is read whole into the writer.
                        while (true) {
                            int read = reader.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            writer.write(buffer, 0, read);
                        }
                        text = writer.toString();
                    } catch (Throwable e) {
                        // closeFinally closes the reader, and with it the asset stream, while
                        // keeping e as the exception that propagates. On success, the call below
                        // closes it with no cause.
                        CloseableKt.closeFinally(reader, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(reader, null);
                    // The asset must be one JSON object whose keys are category names and whose
                    // values are string arrays. For example, {"food":["a","b"]} becomes one
                    // HashtagCategory named food holding a and b. Malformed JSON throws
                    // JSONException, which this catch does not handle.
                    JSONObject object = new JSONObject(text);
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        JSONArray array = object.getJSONArray(key);
                        ArrayList hashtags = new ArrayList();
                        int length = array.length();
                        for (int i = 0; i < length; i++) {
                            hashtags.add(array.getString(i));
                        }
                        Intrinsics.checkNotNull(key);
                        loaded.add(new HashtagCategory(key, hashtags, false, 4, null));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return Unit.INSTANCE;
                }
                InstaTinyDab instaTinyDab2 = fragment.instaTinyDab;
                if (instaTinyDab2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instaTinyDab");
                    throw null;
                }
                // The categories are saved before being published, so the next run finds a
                // non-empty cache and skips the asset. The exception is an asset with no keys: it
                // saves "[]" and the asset is read again next time.
                String saved = instaTinyDab2.jsonMapper.toJson(loaded);
                instaTinyDab2.prefs.edit().putString("hashtag_categories", saved).apply();
                Log.d("TinyDab", "Hashtag categories saved");
                Log.d("TinyDab", "Saved JSON: " + saved);
                // Both branches publish a new ArrayList copy, so the shared field is resizable and
                // separate from the cached or loaded list.
                categories = new ArrayList(loaded);
            } else {
                categories = new ArrayList(cached);
            }
            InstaFragment.hashtagCategories = categories;
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails and the original throwable
        // propagates unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
