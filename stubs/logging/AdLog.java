// Stand-in for the mobile-ads SDK's client logger (mediation side): each line goes to the Android log.
package logging;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void logException(String message, Throwable thrown) {
        Log.e("Ads", message, thrown);
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }
}
