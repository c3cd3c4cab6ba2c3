/*
 * Coroutine body that runs InstaFragment's ThemeLoadCoroutine in the scope it was launched in.
 * create makes a fresh instance holding that scope, and invoke then starts it. label drives the
 * state machine: 0 is the first run, and any other value means the coroutine is resuming. If the
 * loader suspends, the suspended marker is returned, and the coroutine finishes with Unit when it
 * is resumed.
 */
package app.insta;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The Insta page's start-up, launched in the fragment's lifecycle scope: runs ThemeLoadCoroutine,
 * which fills InstaFragment's lists one loader after another and then attaches the pager.
 */
public final class SetupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstaFragment this$0;
    public Object scope;
    public int label;

    public SetupTask(InstaFragment instaFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = instaFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetupTask task = new SetupTask(this.this$0, continuation);
        // The scope is kept so invokeSuspend can hand it to ThemeLoadCoroutine.
        task.scope = obj;
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetupTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // label is set before the call, so resuming after a suspension goes to the default
                // branch instead of starting the loader again.
                this.label = 1;
                if (new ThemeLoadCoroutine(this.this$0).invoke((CoroutineScope) this.scope, this) == suspended) {
                    return suspended;
                }
                break;
            default:
                // On resumption, throwOnFailure rethrows an exception from the loader; otherwise
                // the coroutine completes.
                ResultKt.throwOnFailure(obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
