// Stand-in for Play Core's review-flow request under the name reviewinternal.ReviewTask: asks the served Play In-App Review library and completes the sources with its answer.
package reviewinternal;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;

import review.ReviewManagerHolder;
import reviewtasks.ReviewCompletionSource;

public final class ReviewTask implements Runnable {
    private final ReviewManagerHolder holder;
    private final ReviewCompletionSource<ReviewInfo> result;
    private final ReviewCompletionSource<ReviewInfo> failure;

    // kind: the service call (1 = request a review flow)
    public ReviewTask(ReviewManagerHolder holder, ReviewCompletionSource result, ReviewCompletionSource failure, int kind) {
        this.holder = holder;
        this.result = result;
        this.failure = failure;
    }

    @Override
    public void run() {
        ReviewManagerFactory.create(holder.context).requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                result.setResult(task.getResult());
            } else {
                failure.setException(task.getException());
            }
        });
    }
}
