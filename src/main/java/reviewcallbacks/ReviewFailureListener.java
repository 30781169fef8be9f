package reviewcallbacks;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannoto.emicalculatorpro.ui.DashboardFragment;

/**
 * Logs a failed in-app review request. The same failure reaches DelegatingCallback, which sends
 * the user to the store page instead.
 */
public final class ReviewFailureListener implements OnFailureListener {
    public final DashboardFragment fragment;

    public ReviewFailureListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Exception exception) {
        b5.z_2.h().a("requestInAppReview request failure " + exception);
        Context context = fragment.getContext();
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putString("rateUs", "requestInAppReview request Failure");
            FirebaseAnalytics.getInstance(context).logEvent("rateUs", bundle);
        }
    }
}
