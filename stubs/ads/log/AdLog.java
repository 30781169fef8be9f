// Stand-in for the mobile-ads SDK's client logger (interstitial and native-image side): each line goes to the Android log.
package ads.log;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void logInfo(String message) {
        Log.i("Ads", message);
    }

    public static void logError(Throwable thrown) {
        Log.e("Ads", "", thrown);
    }

    public static void logError(String message, Throwable thrown) {
        Log.e("Ads", message, thrown);
    }
}
