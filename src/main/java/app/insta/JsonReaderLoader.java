package app.insta;

import collections.EmptyItems;

import app.reflect.AnalyticsLogger;

import continuation.Resumable;

import core.UnitValue;

import json.JsonReader;

import lambda.Lambda2;

import result.ResultChecks;

import scope.TaskScope;

import suspend.SuspendBlock;

import java.io.IOException;
import java.util.List;

public final class JsonReaderLoader extends SuspendBlock implements Lambda2 {
    public final InstaFragment this$0;

    public JsonReaderLoader(InstaFragment instaFragment, Resumable continuation) {
        super(2, continuation);
        this.this$0 = instaFragment;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new JsonReaderLoader(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh block bound to the same fragment, so no state carries over
        // between runs.
        return ((JsonReaderLoader) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The incoming value is checked before any work; starting through invoke always passes
        // UnitValue.
        ResultChecks.throwOnFailure(obj);
        try {
            JsonReader jsonReader = this.this$0.jsonReader;
            if (jsonReader == null) {
                AnalyticsLogger.throwUninitialized("jsonReader");
                throw null;
            }
            InstaFragment.hashtagsJson = jsonReader.readAll();
        } catch (IOException e) {
            e.printStackTrace();
            List list = InstaFragment.hashtagCategories;
            InstaFragment.hashtagsJson = EmptyItems.INSTANCE;
        }
        return UnitValue.INSTANCE;
    }
}
