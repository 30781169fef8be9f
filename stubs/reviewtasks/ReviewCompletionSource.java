// Stand-in for Play Core's task completion source under the name reviewtasks.ReviewCompletionSource: completes its ReviewTask_Flow.
package reviewtasks;

public class ReviewCompletionSource<T> {
    public final ReviewTask_Flow<T> task = new ReviewTask_Flow<>();

    public void setResult(T result) {
        task.succeed(result);
    }

    public void setException(Exception exception) {
        task.fail(exception);
    }
}
