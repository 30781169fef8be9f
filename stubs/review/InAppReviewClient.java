// Stand-in for Play Core's review manager under the name review.InAppReviewClient; launching the flow goes to the served Play In-App Review library.
package review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class InAppReviewClient {
    public final ReviewManagerHolder service;

    public InAppReviewClient(ReviewManagerHolder service) {
        this.service = service;
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return ReviewManagerFactory.create(service.context).launchReviewFlow(activity, reviewInfo);
    }
}
