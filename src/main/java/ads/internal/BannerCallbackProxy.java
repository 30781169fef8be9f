/*
 * Proxy that passes a loaded banner ad's response across a binder. It writes the response parcel
 * and sends it as transaction 3, which the remote implementation must handle.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import ads.client.AdResponseParcel;

public final class BannerCallbackProxy extends RemoteProxy implements BannerCallback {

    @Override
    public final void onBannerAdLoaded(AdResponseParcel adResponse) {
        Parcel data = this.createParcel();
        ParcelUtils.writeParcelable(data, adResponse);
        this.transact(3, data);
    }

    public BannerCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback", 0);
    }
}
