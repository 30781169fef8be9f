// Stand-in for the mobile-ads SDK's client logger under its obfuscated name: each line goes to the Android log.
package u3;

import android.util.Log;

public final class h_2 {
    private h_2() {
    }

    public static void c(String message) {
        Log.e("Ads", message);
    }

    public static void f(String message, Throwable thrown) {
        Log.w("Ads", message, thrown);
    }

    public static void g(Throwable thrown) {
        Log.e("Ads", "", thrown);
    }
}
