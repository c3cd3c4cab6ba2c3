/*
 * Supplies dispatchers for four executor pools to a dependency container. Each shared constant
 * fixes a kind code, and create hands the container to createExecutor, which fetches the matching
 * qualified Executor and wraps it in a new ExecutorDispatcher.
 */
package app.executor;

import dispatch.ExecutorDispatcher;

import executors.BackgroundExecutor;
import executors.BlockingExecutor;
import executors.LightweightExecutor;
import executors.UiExecutor;

import components.ComponentFactory;
import components.Qualified;

import container.Container;

import java.util.concurrent.Executor;

// Each instance looks up the executor qualified by one annotation and wraps it in a dispatcher.
public final class ExecutorProvider implements ComponentFactory {
    public static final ExecutorProvider BACKGROUND = new ExecutorProvider(0);
    public static final ExecutorProvider BLOCKING = new ExecutorProvider(1);
    public static final ExecutorProvider LIGHTWEIGHT = new ExecutorProvider(2);
    public static final ExecutorProvider UI = new ExecutorProvider(3);
    /**
     * Selects the pool: 0 is background, 1 is blocking and 2 is lightweight; any other value, not
     * only 3, falls to the UI executor.
     */
    public final int kind;

    public ExecutorProvider(int kind) {
        this.kind = kind;
    }

    /**
     * Looks the executor up under a key that pairs the qualifier annotation with Executor; the
     * cast throws ClassCastException if the container returns some other type. Each call builds a
     * fresh dispatcher.
     */
    public final ExecutorDispatcher createExecutor(Container container) {
        Executor c;
        Object d;
        switch (kind) {
            case 0:
                d = container.get(new Qualified(BackgroundExecutor.class, Executor.class));
                c = (Executor) d;
                return new ExecutorDispatcher(c);
            case 1:
                d = container.get(new Qualified(BlockingExecutor.class, Executor.class));
                c = (Executor) d;
                return new ExecutorDispatcher(c);
            case 2:
                d = container.get(new Qualified(LightweightExecutor.class, Executor.class));
                c = (Executor) d;
                return new ExecutorDispatcher(c);
            default:
                d = container.get(new Qualified(UiExecutor.class, Executor.class));
                c = (Executor) d;
                return new ExecutorDispatcher(c);
        }
    }

    @Override
    public final Object create(Container c) {
        // Every branch makes the same call, so kind affects the result only through
        // createExecutor.
        switch (kind) {
            case 0:
                return createExecutor(c);
            case 1:
                return createExecutor(c);
            case 2:
                return createExecutor(c);
            default:
                return createExecutor(c);
        }
    }
}
