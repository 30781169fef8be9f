package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import internal.BaseProxy;

public final class AdListenerProxy extends BaseProxy implements AdListener {
    public AdListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdListener", 0);
    }

    /**
     * Sends transaction 2 with one int argument of 1. AdListenerStub reads and discards that int
     * for code 2.
     */
    @Override
    public final void onAdClicked() {
        Parcel data = this.obtainData();
        data.writeInt(1);
        this.callVoid(2, data);
    }
}
