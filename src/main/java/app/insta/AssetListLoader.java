package app.insta;

import collections.CollectionUtils;

import continuation.Resumable;

import core.UnitValue;

import lambda.Lambda2;

import result.ResultChecks;

import scope.TaskScope;

import suspend.SuspendBlock;

import util.ArrayHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AssetListLoader extends SuspendBlock implements Lambda2 {
    public final InstaFragment this$0;

    public AssetListLoader(InstaFragment instaFragment, Resumable continuation) {
        super(2, continuation);
        this.this$0 = instaFragment;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new AssetListLoader(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AssetListLoader) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Each folder is listed in its own try, so a failure on wallpapers does not stop stickers
        // from loading.
        ResultChecks.throwOnFailure(obj);
        List list = InstaFragment.hashtagCategories;
        try {
            String[] list2 = this.this$0.getResources().getAssets().list("wallpapers");
            // AssetManager.list gives names relative to the folder, and a null result becomes an
            // empty list.
            List asList = list2 != null ? ArrayHelpers.asList(list2) : null;
            InstaFragment.wallpapers = asList != null ? CollectionUtils.toArrayList(asList) : new ArrayList();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the field is still set to an empty list, so wallpapers and stickers are
            // never left null after this block.
            InstaFragment.wallpapers = new ArrayList();
        }
        try {
            String[] list3 = this.this$0.getResources().getAssets().list("stickers");
            List asList2 = list3 != null ? ArrayHelpers.asList(list3) : null;
            InstaFragment.stickers = asList2 != null ? CollectionUtils.toArrayList(asList2) : new ArrayList();
        } catch (IOException e) {
            e.printStackTrace();
            InstaFragment.stickers = new ArrayList();
        }
        return UnitValue.INSTANCE;
    }
}
