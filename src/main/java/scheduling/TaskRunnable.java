/*
 * Runnable whose behaviour is chosen by taskType, with each case casting target and argument to
 * the types it needs. The cases finish a job, dispatch an event to a handler, run a runnable and
 * report its exception, complete a task from a call, and forward billing outcomes to a connector's
 * listener. Type 5 and every unmatched type fall into the purchase-acknowledged case, so an
 * unknown type still casts target to BillingConnector.
 */
package scheduling;

import android.app.job.JobParameters;

import com.android.billingclient.api.BillingResult;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;
import java.util.Objects;

import billing.BillingConnector;
import billingdata.BillingResult2;
import billingdata.PurchaseInfo;
import concurrent.DelegatingFuture;
import requests.ResultCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;

    public TaskRunnable(final Object target, final Object argument, final int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    public void run() {
        switch (taskType) {
            case 0:
                JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) argument;
                // Passing false tells the job scheduler that this job does not need rescheduling.
                service.jobFinished(params, false);
                break;
            case 1:
                // Only the entry's key is used, and it must be an EventHandler.
                Map.Entry entry = (Map.Entry) target;
                Event event = (Event) argument;
                ((EventHandler) entry.getKey()).handle(event);
                break;
            case 2:
                Runnable runnable = (Runnable) target;
                DelegatingFuture.Completer callback = (DelegatingFuture.Completer) argument;
                try {
                    runnable.run();
                } catch (Exception e) {
                    ((DelegatingFuture.DefaultCompleter) callback).setException(e);
                    throw e;
                }
                break;
            case 3:
                ResultCall task = (ResultCall) target;
                TaskCompletionSource completer = (TaskCompletionSource) argument;
                Objects.requireNonNull(task);
                try {
                    // Any exception from call(), checked or unchecked, fails the completion source
                    // instead of escaping run().
                    completer.setResult(task.call());
                } catch (Exception e) {
                    completer.setException(e);
                }
                break;
            /*
             * Handle responses data from Google Play Billing Client.
             */
            case 4:
                BillingConnector billingAdapter = (BillingConnector) target;
                BillingResult billingResult = (BillingResult) argument;

                // The billing result is wrapped as a BillingResult2 holding code 17, its debug
                // message and its response code, and then passed to onBillingError.
                billingAdapter.billingListener.onBillingError(billingAdapter,
                        new BillingResult2(17, billingResult.getDebugMessage(), billingResult.getResponseCode()));
                break;
            case 5:
            default:
                BillingConnector proxy = (BillingConnector) target;
                PurchaseInfo purchase = (PurchaseInfo) argument;

                proxy.billingListener.onPurchaseAcknowledged(purchase);
                break;
        }
    }
}
