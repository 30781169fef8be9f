// Stand-in for the mobile-ads SDK's ILiteSdkInfo proxy: code 1 asks for the version, code 2 for the adapter creator (as LiteSdkInfoStub serves them).
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import internal.AdapterCreator;
import internal.BaseProxy;
import internal.ParcelHelper;

public final class LiteSdkInfoProxy extends BaseProxy implements LiteSdkInfo {
    public LiteSdkInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo", 0);
    }

    @Override
    public AdapterCreator getAdapterCreator() {
        Parcel reply = callForReply(2, obtainData());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : (AdapterCreator) binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    @Override
    public LiteSdkVersion getLiteSdkVersion() {
        Parcel reply = callForReply(1, obtainData());
        LiteSdkVersion version = ParcelHelper.readTyped(reply, LiteSdkVersion.CREATOR);
        reply.recycle();
        return version;
    }
}
