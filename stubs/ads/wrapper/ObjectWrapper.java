// Stand-in: the mobile-ads SDK's name for play-services-basement's IObjectWrapper (an object handed across a binder as an opaque handle).
package ads.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ObjectWrapper extends IObjectWrapper {
    abstract class Stub {
        /** Null for a null binder; the local wrapper when it lives in this process, else a handle on the binder. */
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (local instanceof ObjectWrapper) {
                return (ObjectWrapper) local;
            }
            return () -> binder;
        }
    }
}
