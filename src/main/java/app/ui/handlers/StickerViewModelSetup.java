/*
 * Coroutine body that creates the StickerViewModel, publishes it in the application class's static
 * themeLoader field, starts the sticker fetch and attaches observers. invoke builds a fresh
 * instance through create and runs invokeSuspend directly, which completes without suspending,
 * then returns Unit. The view model's stickerModel and fetchError LiveData are observed forever
 * through FunctionObserver wrappers around the two shared StickerModelHandler instances. These
 * observers stay registered until removed explicitly.
 */
package app.ui.handlers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import runtime.ClassReference;
import runtime.ClassReferences;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.dialogs.PickerDialog;
import app.network.ResponseCallback;
import app.reflect.ViewModelInitializer;
import app.sticker.ApiClient;
import app.sticker.StickerApi;
import app.viewmodel.StickerViewModel;
import app.viewmodel.StickerViewModelFactory;

import com.calrelia.themesManagmenet.CalreliaServerThemeKb;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StickerViewModelSetup extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the scope argument and always builds a new instance with arity 2 and the given
        // continuation.
        return new StickerViewModelSetup(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StickerViewModelSetup stickerViewModelSetup = (StickerViewModelSetup) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stickerViewModelSetup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        CalreliaServerThemeKb application = CalreliaServerThemeKb.instance;
        // A new, empty store is made on every run, so provider.get finds no cached instance and
        // the factory creates a new StickerViewModel each time.
        ViewModelStore store = new ViewModelStore();
        CalreliaServerThemeKb application2 = CalreliaServerThemeKb.instance;
        final ViewModelProvider provider = new ViewModelProvider(store, new StickerViewModelFactory(new ViewModelInitializer(6)));
        CalreliaServerThemeKb application3 = CalreliaServerThemeKb.instance;
        ClassReference modelClass = ClassReferences.referenceOf(StickerViewModel.class);
        Class jClass = modelClass.jClass;
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        // Kotlin-style qualified name of the view model class, used for its default key
        String str5;
        // Local and anonymous classes get no name and are rejected below. Primitive arrays map to
        // their Kotlin name plus Array, other arrays to kotlin.Array. Other classes take their
        // kotlinNames entry, or else the canonical Java name.
        if (jClass.isAnonymousClass() || jClass.isLocalClass()) {
            str5 = null;
        } else if (jClass.isArray()) {
            Class componentType = jClass.getComponentType();
            String primitiveName;
            if (componentType.isPrimitive() && (primitiveName = (String) ClassReference.kotlinNames.get(componentType.getName())) != null) {
                str5 = primitiveName.concat("Array");
            } else {
                str5 = null;
            }
            if (str5 == null) {
                str5 = "kotlin.Array";
            }
        } else {
            str5 = (String) ClassReference.kotlinNames.get(jClass.getName());
            if (str5 == null) {
                str5 = jClass.getCanonicalName();
            }
        }

        if (str5 != null) {
            // With no kotlinNames entry for the class, the key is
            // androidx.lifecycle.ViewModelProvider.DefaultKey:app.viewmodel.StickerViewModel, the
            // same form ViewModelProvider uses for its default key.
            String concat = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(str5);
            Object obj4 = provider.get(concat, StickerViewModel.class);
            StickerViewModel stickerViewModel = (StickerViewModel) obj4;
            CalreliaServerThemeKb.themeLoader = stickerViewModel;
            // The request is enqueued with a ResponseCallback wrapping a PickerDialog built from
            // the view model and code 2. The observers are attached only afterwards.
            PickerDialog callback = new PickerDialog(stickerViewModel, 2);
            ((StickerApi) ApiClient.stickerRepository.getValue())
                    .fetchStickers()
                    .enqueue(new ResponseCallback(callback));
            StickerViewModel stickerViewModel2 = CalreliaServerThemeKb.themeLoader;
            // themeLoader is read back from the static field; a null there throws the property
            // error, and the throw null after it is never reached.
            if (stickerViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
                throw null;
            } else {
                stickerViewModel2.stickerModel.observeForever(new FunctionObserver(StickerModelHandler.modelHandler));
                StickerViewModel stickerViewModel3 = CalreliaServerThemeKb.themeLoader;
                if (stickerViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
                    throw null;
                } else {
                    stickerViewModel3.fetchError.observeForever(new FunctionObserver(StickerModelHandler.errorHandler));
                    return Unit.INSTANCE;
                }
            }
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    public StickerViewModelSetup(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
