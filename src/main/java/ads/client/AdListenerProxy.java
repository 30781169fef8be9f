package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import internal.BaseProxy;

public final class AdListenerProxy extends BaseProxy implements AdListener {
    public AdListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdListener", 0);
    }

    /**
     * Sends transaction 6 with no arguments, the code AdListenerStub hands to the listener's
     * click callback.
     */
    @Override
    public final void onAdClicked() {
        Parcel data = this.obtainData();
        this.callVoid(6, data);
    }
}
