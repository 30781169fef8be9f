// Stand-in for the mobile-ads SDK's IAdapterInitializationCallback binder interface.
package ads.internal;

import android.os.IInterface;

public interface InitializationCallback extends IInterface {
}
