/*
 * Proxy that sends a loaded app-open ad response across a binder. It writes the response parcel
 * and transacts under code 4, which the remote implementation must handle.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import ads.client.AdResponseParcel;

public final class AppOpenCallbackProxy extends RemoteProxy implements AppOpenCallback {

    @Override
    public final void onAppOpenAdLoaded(AdResponseParcel adResponseParcel) {
        Parcel data = createParcel();
        ParcelUtils.writeParcelable(data, adResponseParcel);
        this.transact(4, data);
    }

    public AppOpenCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IAppOpenCallback", 0);
    }
}
