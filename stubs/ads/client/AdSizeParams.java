// Stand-in for the mobile-ads SDK's IAdLoadCallback binder interface (AdLoadCallbackStub serves it).
package ads.client;

import android.os.IInterface;

public interface AdSizeParams extends IInterface {
}
