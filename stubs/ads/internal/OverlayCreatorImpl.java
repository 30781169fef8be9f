// Stand-in for the mobile-ads SDK's IAdOverlayCreator proxy over a remote binder.
package ads.internal;

import android.os.IBinder;

public final class OverlayCreatorImpl extends RemoteProxy implements OverlayCreator {
    public OverlayCreatorImpl(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator", 0);
    }
}
