// Stand-in for the mobile-ads SDK's binder callback that receives the wrapped adapter once a context is set (mediation code 10).
package ads.internal;

import android.os.IInterface;

import ads.wrapper.ObjectWrapper;

public interface ContextReceiver extends IInterface {
    void onContextAvailable(ObjectWrapper adapter);
}
