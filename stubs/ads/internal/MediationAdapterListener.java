// Stand-in for the mobile-ads SDK's IMediationAdapterListener binder interface: an adapter tells the SDK its ad loaded.
package ads.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface MediationAdapterListener extends IInterface {
    void onAdLoaded() throws RemoteException;
}
