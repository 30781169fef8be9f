/*
 * Serves as one callback object for several listener interfaces, holding two captured values whose
 * types depend on which interface method is called. Each method casts first and second to the
 * types it needs, so an instance must be built with values matching the interface it is registered
 * for, or a ClassCastException follows. onComplete handles the result of an in-app review request
 * for the dashboard: it records an analytics event, then either launches the review flow or hands
 * the failure to the fragment.
 */
package app.dashboard.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import databinding.DashboardBinding;
import review.InAppReviewClient;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback; each interface method reads its own pair of captured values from {@link #first} and {@link #second}.
 */
public final class DelegatingCallback implements OnCompleteListener, k3.b_2.a_2, g8.a_2.a_3, f5.d_2 {
    public final Object first;
    public final Object second;

    @Override
    public final void a(g8.b_2 value) {
        g8.a_2.a_3 firstHandler = (g8.a_2.a_3) first;
        g8.a_2.a_3 secondHandler = (g8.a_2.a_3) second;
        // The first handler runs before the second; if it throws, the second is not called.
        firstHandler.a(value);
        secondHandler.a(value);
    }

    public DelegatingCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object c() {
        i3.p_2 source = (i3.p_2) first;
        c3.s_2 argument = (c3.s_2) second;
        return source.c.c(argument);
    }

    @Override
    public final void e(f5.i_2 task) {
        m8.i_2 service = (m8.i_2) first;
        Intent intent = (Intent) second;
        service.a(intent);
    }

    @Override
    public final void onComplete(Task task) {
        DashboardFragment fragment = (DashboardFragment) first;
        InAppReviewClient reviewManager = (InAppReviewClient) second;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(reviewManager, "$reviewManager");
        Intrinsics.checkNotNullParameter(task, "task");
        DashboardBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(binding.rootView.getContext());
        Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(binding.root.context)");
        Bundle bundle = new Bundle();
        bundle.putString("rateUs", "requestInAppReview function");
        // The event is logged before the task result is checked, so it is recorded for both
        // successful and failed requests.
        analytics.logEvent("rateUs", bundle);
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "task.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            Activity activity = fragment.requireActivity();
            Task launchTask = reviewManager.launchReviewFlow(activity, reviewInfo);
            Intrinsics.checkNotNullExpressionValue(launchTask, "reviewManager.launchRevi\u2026reActivity(), reviewInfo)");
            // Both listeners are attached to the launch task.
            launchTask.addOnCompleteListener(new ReviewLaunchListener(bundle, analytics));
            EventCleanupTask eventCleanupTask = new EventCleanupTask(bundle, analytics, fragment);
            // The failure listener runs on the main thread executor, and both listeners share the
            // same bundle and analytics instance.
            launchTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, eventCleanupTask);
            return;
        }
        // Reached only when the review info request itself failed.
        fragment.handleReviewRequestFailure();
    }
}
