// Stand-in for the mobile-ads SDK's IMediationAdapterListener proxy over a remote binder (onAdLoaded is transaction 6).
package ads.internal;

import android.os.IBinder;

public final class MediationAdapterListenerProxy extends RemoteProxy implements MediationAdapterListener {
    public MediationAdapterListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener", 0);
    }

    @Override
    public void onAdLoaded() {
        transact(6, createParcel());
    }
}
