// Stand-in: a second name of the mobile-ads SDK's binder proxy base (ads.internal.RemoteProxy) with its own method names.
package internal;

import android.os.IBinder;
import android.os.Parcel;

import ads.internal.RemoteProxy;

public abstract class BaseProxy extends RemoteProxy {
    public BaseProxy(IBinder remote, String descriptor, int flags) {
        super(remote, descriptor, flags);
    }

    public Parcel obtainData() {
        return createParcel();
    }

    public void callVoid(int code, Parcel data) {
        transact(code, data);
    }

    public Parcel callForReply(int code, Parcel data) {
        return transactForResult(code, data);
    }
}
