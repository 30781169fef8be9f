// Stand-in: a second name of the mobile-ads SDK's main-thread handler (u3.e_2.a).
package util;

import android.os.Handler;

public final class UiHandlers {
    public static final Handler main = u3.e_2.a;

    private UiHandlers() {
    }
}
