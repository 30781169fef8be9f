// Stand-in for Play Core's review task under the name reviewtasks.ReviewTask_Flow: a Play services task (its TaskCompletionSource) seen through the members RequestReviewClickListener calls.
package reviewtasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public class ReviewTask_Flow<T> {
    final TaskCompletionSource<T> source = new TaskCompletionSource<>();

    public void fail(Exception exception) {
        source.setException(exception);
    }

    void succeed(T result) {
        source.setResult(result);
    }

    public ReviewTask_Flow<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        source.getTask().addOnCompleteListener(listener);
        return this;
    }

    public ReviewTask_Flow<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        source.getTask().addOnFailureListener(executor, listener);
        return this;
    }
}
