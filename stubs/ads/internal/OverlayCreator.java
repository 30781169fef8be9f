// Stand-in for the mobile-ads SDK's IAdOverlayCreator binder interface.
package ads.internal;

import android.os.IInterface;

public interface OverlayCreator extends IInterface {
}
