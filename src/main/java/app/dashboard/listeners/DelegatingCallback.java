package app.dashboard.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

import databinding.DashboardBinding;

/**
 * Shared callback; each interface method reads its own pair of captured values from {@link #first} and {@link #second}.
 */
public final class DelegatingCallback implements a7.a_2, k3.b_2.a_2, g8.a_2.a_3, f5.d_2 {
    public final Object first;
    public final Object second;

    @Override
    public final void a(g8.b_2 value) {
        // Both handlers receive the same value, the first handler before the second.
        g8.a_2.a_3 firstHandler = (g8.a_2.a_3) first;
        g8.a_2.a_3 secondHandler = (g8.a_2.a_3) second;
        firstHandler.a(value);
        secondHandler.a(value);
    }

    /**
     * The pair's types are not checked here. Calling a method meant for another pairing throws
     * ClassCastException at that method's casts.
     */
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

    /**
     * Logs a rateUs event for every request, then starts the review flow or hands the failure to
     * the fragment.
     */
    @Override
    public final void b(a7.o_2 task) {
        DashboardFragment fragment = (DashboardFragment) first;
        x6.d_2 reviewManager = (x6.d_2) second;
        g4.a_2.k(fragment, "this$0");
        g4.a_2.k(reviewManager, "$reviewManager");
        g4.a_2.k(task, "task");
        DashboardBinding binding = fragment.binding;
        g4.a_2.h(binding);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(binding.rootView.getContext());
        g4.a_2.j(analytics, "getInstance(binding.root.context)");
        Bundle bundle = new Bundle();
        bundle.putString("rateUs", "requestInAppReview function");
        // The same bundle is reused by both task listeners below, so their events carry this
        // rateUs entry.
        analytics.a("rateUs", bundle);
        if (task.d()) {
            Object result = task.c();
            g4.a_2.j(result, "task.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            Activity activity = fragment.W();
            a7.o_2 launchTask;
            if (reviewInfo.b()) {
                launchTask = new a7.o_2<>();
                launchTask.f(null);
            } else {
                // Starts the wrapper activity; the returned task comes from the completion source
                // whose receiver travels in the intent.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.a());
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                a7.k_2 completionSource = new a7.k_2();
                intent.putExtra("result_receiver", new x6.c_2(reviewManager.b, completionSource));
                activity.startActivity(intent);
                launchTask = completionSource.a;
            }
            g4.a_2.j(launchTask, "reviewManager.launchRevi\u2026reActivity(), reviewInfo)");
            // Both listeners are attached to whichever task was chosen, so both branches follow
            // the same event handling.
            launchTask.a(new ReviewLaunchListener(bundle, analytics));
            EventCleanupTask eventCleanupTask = new EventCleanupTask(bundle, analytics, fragment);
            launchTask.b(a7.e_2.a, eventCleanupTask);
            return;
        }
        // On this path no review flow starts, and handleReviewRequestFailure takes over.
        fragment.handleReviewRequestFailure();
    }
}
