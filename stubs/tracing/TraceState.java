// Stand-in for androidx.tracing's Trace (not on the compile class path): whether system tracing is on.
package tracing;

import android.os.Build;
import android.os.Trace;

public final class TraceState {
    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 29 && Trace.isEnabled();
    }
}
