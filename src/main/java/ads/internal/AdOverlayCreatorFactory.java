/*
 * Remote creator for the overlay creator: it names the implementation class and turns the binder
 * it receives into a usable creator.
 */
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.RemoteCreator;

public final class AdOverlayCreatorFactory extends RemoteCreator {

    @Override
    public final Object getRemoteCreator(IBinder iBinder) {
        OverlayCreator creator;
        // A null binder gives null, and a local object of the right type is used directly.
        // Otherwise calls go through an OverlayCreatorImpl proxy over the binder.
        if (iBinder == null) {
            creator = null;
        } else {
            IInterface localInterface =
                    iBinder.queryLocalInterface(
                            "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
            creator = localInterface instanceof OverlayCreator
                    ? ((OverlayCreator) localInterface)
                    : new OverlayCreatorImpl(iBinder);
        }
        return creator;
    }

    public AdOverlayCreatorFactory() {
        super("com.google.android.gms.ads.AdOverlayCreatorImpl");
    }
}
