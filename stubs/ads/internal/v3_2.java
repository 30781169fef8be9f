// Stand-in for the mobile-ads SDK's crash reporter (obfuscated name): a(context) gives the reporter, b(thrown, where) logs what went wrong where.
package ads.internal;

import android.content.Context;
import android.util.Log;

public final class v3_2 {
    private static final v3_2 INSTANCE = new v3_2();

    public static v3_2 a(Context context) {
        return INSTANCE;
    }

    public void b(Throwable thrown, String where) {
        Log.e("Ads", where, thrown);
    }
}
