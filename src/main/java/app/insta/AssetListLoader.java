/*
 * Coroutine body that fills InstaFragment's shared wallpapersList and stickersList with the file
 * names listed under the "wallpapers" and "stickers" asset folders of the bound fragment's
 * resources. create binds a fresh instance to the same fragment and a new continuation, and invoke
 * runs it at once. invokeSuspend has no suspension point, so both lists are set in one pass. Each
 * folder sits in its own try block, so a failure on one does not stop the other.
 */
package app.insta;


import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.collections.ArraysKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AssetListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstaFragment this$0;

    public AssetListLoader(InstaFragment instaFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = instaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AssetListLoader(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AssetListLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = InstaFragment.hashtagCategories;
        try {
            String[] list2 = this.this$0.getResources().getAssets().list("wallpapers");
            // A null listing and an IOException both store a new empty ArrayList. A real listing
            // is copied into an ArrayList, so the stored list can be resized and is not the
            // fixed-size view over the array.
            List asList = list2 != null ? ArraysKt.asList(list2) : null;
            InstaFragment.wallpapersList = asList != null ? new ArrayList(asList) : new ArrayList();
        } catch (IOException e) {
            e.printStackTrace();
            InstaFragment.wallpapersList = new ArrayList();
        }
        try {
            String[] list3 = this.this$0.getResources().getAssets().list("stickers");
            List asList2 = list3 != null ? ArraysKt.asList(list3) : null;
            InstaFragment.stickersList = asList2 != null ? new ArrayList(asList2) : new ArrayList();
        } catch (IOException e) {
            e.printStackTrace();
            InstaFragment.stickersList = new ArrayList();
        }
        return Unit.INSTANCE;
    }
}
