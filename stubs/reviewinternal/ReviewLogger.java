// Stand-in for Play Core's review-service logger under the name reviewinternal.ReviewLogger; writes to the Android log.
package reviewinternal;

import android.util.Log;

import java.util.Locale;

public final class ReviewLogger {
    private final String tag;

    public ReviewLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }

    public void error(String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args));
    }
}
