// Stands in for Firebase's direct executor (not served): runs each task on the calling thread.
package executors;

import java.util.concurrent.Executor;

public enum SuccessHandler implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
