// Stand-in for Play Core's review-service holder under the name review.ReviewManagerHolder: the service is reachable only when the Play Store app is installed.
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import reviewinternal.ReviewLogger;
import reviewinternal.ReviewTask;
import reviewtasks.ReviewCompletionSource;

public final class ReviewManagerHolder {
    public static final ReviewLogger logger = new ReviewLogger("ReviewService");

    public final Context context;
    public final String packageName;
    // null when the Play Store app is not installed
    public final Connection connection;

    public ReviewManagerHolder(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
        this.connection = isPlayStoreInstalled(context) ? new Connection() : null;
    }

    private static boolean isPlayStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static final class Connection {
        // runs a request against the review service; a request that throws fails its source
        public void submit(ReviewTask task, ReviewCompletionSource source) {
            try {
                task.run();
            } catch (RuntimeException e) {
                source.setException(e);
            }
        }
    }
}
