/*
 * As a critical section it treats its field as an EventStore and returns the result of cleanUp. As
 * a task continuation it treats the field as a TaskCompletionSource and copies the finished task's
 * result or exception into it.
 */
package scheduling;

import java.util.Objects;

import compat.Callback;
import eventstore.EventStore;
import synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultCallback implements SynchronizationGuard.CriticalSection, Callback, Continuation {
    public final Object taskFuture;

    public TaskResultCallback(final Object taskFuture) {
        this.taskFuture = taskFuture;
    }

    @Override
    public Object execute() {
        return ((EventStore) taskFuture).cleanUp();
    }

    public Object then(Task completedOperation) {
        TaskCompletionSource future = (TaskCompletionSource) this.taskFuture;

        // The trySet methods leave a source that is already complete unchanged instead of
        // throwing.
        if (completedOperation.isSuccessful()) {
            future.trySetResult(completedOperation.getResult());
        } else {
            Exception exception = completedOperation.getException();
            Objects.requireNonNull(exception);
            future.trySetException(exception);
        }
        return null;
    }
}
