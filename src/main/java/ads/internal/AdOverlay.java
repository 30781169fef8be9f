/*
 * Base for the overlay's binder stub, with a static helper that turns any binder into the overlay
 * interface.
 */
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import internal.BaseStub;

public abstract class AdOverlay extends BaseStub implements AdOverlayInterface {
    /**
     * A null binder gives null, and a binder with a same-process local object of the right type is
     * used directly. Any other binder is wrapped in a proxy that calls across processes.
     */
    public static AdOverlayInterface fromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
            if (localInterface instanceof AdOverlayInterface) {
                return (AdOverlayInterface) localInterface;
            } else {
                return new AdOverlayProxy(binder);
            }
        }
    }

    protected AdOverlay() {
        super(null);
    }
}
