// Stand-in for the mobile-ads SDK's IAdapterInitializationCallback proxy over a remote binder.
package ads.internal;

import android.os.IBinder;

public final class InitializationCallbackProxy extends RemoteProxy implements InitializationCallback {
    public InitializationCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback", 0);
    }
}
