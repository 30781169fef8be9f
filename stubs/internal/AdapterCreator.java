// Stand-in for the mobile-ads SDK's IAdapterCreator binder interface.
package internal;

import android.os.IInterface;

public interface AdapterCreator extends IInterface {
}
