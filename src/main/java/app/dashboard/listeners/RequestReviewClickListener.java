/*
 * Starts an in-app review request when a dialog button is clicked and ties its outcome to the
 * fragment. A review client is built around a ReviewManagerHolder. If the holder has a connection,
 * the request is submitted through it; otherwise a task is made that has already failed. Either
 * way one flowTask receives the same completion and failure listeners.
 */
package app.dashboard.listeners;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.model.ReviewErrorCode;
import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import databinding.DashboardBinding;
import review.InAppReviewClient;
import review.ReviewManagerHolder;
import reviewcallbacks.ReviewFailureListener;
import reviewinternal.ReviewLogger;
import reviewinternal.ReviewTask;
import reviewtasks.ReviewCompletionSource;
import reviewtasks.ReviewTask_Flow;

public final class RequestReviewClickListener implements DialogInterface.OnClickListener {
    public final DashboardFragment fragment;

    public RequestReviewClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DashboardBinding binding = fragment.binding;
        Context context = binding.root.getContext();
        Context applicationContext = context.getApplicationContext();
        // getApplicationContext can return null, and then the view's own context is used;
        // otherwise the application context is preferred.
        Context reviewContext = applicationContext != null ? applicationContext : context;
        InAppReviewClient reviewClient = new InAppReviewClient(new ReviewManagerHolder(reviewContext));
        ReviewManagerHolder holder = reviewClient.service;
        // The logger is a static field of ReviewManagerHolder, so it is shared by all holders
        // rather than owned by this client.
        ReviewLogger logger = ReviewManagerHolder.logger;
        logger.info("requestInAppReview (%s)", holder.packageName);
        ReviewTask_Flow flowTask;
        // A null connection means the Play Store service cannot be reached, so the task is failed
        // at once with a ReviewException instead of sending a request.
        if (holder.connection == null) {
            logger.error("Play Store app is either not installed or not the official version");
            ReviewException error = new ReviewException(ReviewErrorCode.PLAY_STORE_NOT_FOUND);
            flowTask = new ReviewTask_Flow<>();
            flowTask.fail(error);
        } else {
            ReviewCompletionSource source = new ReviewCompletionSource();
            holder.connection.submit(new ReviewTask(holder, source, source, 1), source);
            // The listeners below go on source.task, the task exposed by the completion source
            // that was handed to the submitted ReviewTask.
            flowTask = source.task;
        }
        // The completion listener receives the client as well as the fragment, and no executor is
        // named for it, unlike the failure listener.
        flowTask.addOnCompleteListener(new DelegatingCallback(fragment, reviewClient));
        ReviewFailureListener failureListener = new ReviewFailureListener(fragment);
        // Failure callbacks are delivered on TaskExecutors.MAIN_THREAD.
        flowTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }
}
