// Stand-in for the mobile-ads SDK's ContextReceiver stub: asInterface gives the receiver when it lives in this process, else null (no remote side in this build).
package ads.internal;

import android.os.IBinder;

public abstract class ContextReceiverStub {
    public static ContextReceiver asInterface(IBinder binder) {
        return binder instanceof ContextReceiver ? (ContextReceiver) binder : null;
    }
}
