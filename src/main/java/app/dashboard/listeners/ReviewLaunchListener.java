package app.dashboard.listeners;

import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs the end of the in-app review flow. The flow reports completion whether or not the user
 * left a review, so only the fact that it ended is logged.
 */
public final class ReviewLaunchListener implements OnCompleteListener {
    public final Bundle params;
    public final FirebaseAnalytics firebaseAnalytics;

    public ReviewLaunchListener(Bundle bundle, FirebaseAnalytics firebaseAnalytics) {
        this.params = bundle;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public final void onComplete(Task task) {
        params.putString("rateUs", "requestInAppReview rating Complete");
        firebaseAnalytics.logEvent("rateUs", params);
    }
}
