// Stands in for a continuation of Firebase Remote Config (not served), chosen by kind: 6 ends
// setting the defaults with a null result.
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TaskContinuation implements SuccessContinuation {
    public final int kind;

    public TaskContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task then(Object result) {
        switch (kind) {
            case 6:
                return Tasks.forResult(null);
            default:
                return Tasks.forResult(null);
        }
    }
}
