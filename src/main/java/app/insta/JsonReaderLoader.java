/*
 * Coroutine body that reads the bios through the fragment's jsonReader into the shared
 * InstaFragment.biosList. It runs in one pass with no suspension point.
 */
package app.insta;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;


import kotlin.coroutines.Continuation;

import kotlin.Unit;

import json.JsonReader;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.IOException;
import java.util.List;

public final class JsonReaderLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstaFragment this$0;

    public JsonReaderLoader(InstaFragment instaFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = instaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new JsonReaderLoader(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JsonReaderLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            JsonReader jsonReader = this.this$0.jsonReader;
            // An unset jsonReader throws UninitializedPropertyAccessException. The IOException
            // catch below does not handle it, so it leaves the coroutine.
            if (jsonReader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jsonReader");
                throw null;
            }
            InstaFragment.biosList = jsonReader.readAll();
        } catch (IOException e) {
            e.printStackTrace();
            List list = InstaFragment.hashtagCategories;
            // A failed read stores Kotlin's read-only empty list. biosList is then non-null but
            // cannot be added to.
            InstaFragment.biosList = EmptyList.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
