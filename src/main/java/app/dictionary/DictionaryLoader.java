/*
 * Coroutine task that reads a text file line by line into the shared AppConstants.cachedItems
 * list. invoke builds a fresh instance through create and runs invokeSuspend. invokeSuspend opens
 * the file, clears the list and refills it, and closes the reader and the stream on both normal
 * and failing paths.
 */
package app.dictionary;

import kotlin.io.CloseableKt;
import android.util.Log;


import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.settings.AppConstants;

/**
 * Coroutine body that replaces AppConstants.cachedItems with the lines of the given file.
 */
public final class DictionaryLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File pendingDiffDownloadFile;

    public DictionaryLoader(File file, Continuation continuation) {
        super(2, continuation);

        this.pendingDiffDownloadFile = file;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure, before any file work starts.
        ResultKt.throwOnFailure(result);
        try {
            Log.d("iaminkp", "loadDictionary addDictionaryWord ");
            FileInputStream fileStream = new FileInputStream(pendingDiffDownloadFile);
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileStream));
                try {
                    // The list is cleared only after the file has opened, so a missing file leaves
                    // the old entries in place. A read error partway through leaves the list
                    // partly filled.
                    AppConstants.cachedItems.clear();
                    while (true) {
                        // Lines are decoded with the platform default charset; readLine strips
                        // line endings and returns null at end of file.
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        AppConstants.cachedItems.add(line);
                    }
                } catch (Throwable t) {
                    // closeFinally closes the reader, attaches any close error to t as suppressed,
                    // and t is then rethrown.
                    CloseableKt.closeFinally(bufferedReader, t);
                    throw t;
                }
                CloseableKt.closeFinally(bufferedReader, null);
            } catch (Throwable t) {
                CloseableKt.closeFinally(fileStream, t);
                throw t;
            }
            CloseableKt.closeFinally(fileStream, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        return ((DictionaryLoader) create((CoroutineScope) object, (Continuation) object1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new DictionaryLoader(pendingDiffDownloadFile, continuation);
    }
}
