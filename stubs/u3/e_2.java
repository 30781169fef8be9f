// Stand-in for the mobile-ads SDK's main-thread handler holder (obfuscated name); the handler is the SDK's ads.internal.MainHandler.
package u3;

import android.os.Handler;
import android.os.Looper;

import ads.internal.MainHandler;

public final class e_2 {
    public static final Handler a = new MainHandler(Looper.getMainLooper());

    private e_2() {
    }
}
