// Stand-in for the mobile-ads SDK's client logger (banner and adapter side): each line goes to the Android log.
package util;

import android.util.Log;

public final class SdkLog {
    private SdkLog() {
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void error(Throwable thrown) {
        Log.e("Ads", "", thrown);
    }
}
