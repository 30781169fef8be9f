// Stand-in: the obfuscated name of the mobile-ads SDK's binder proxy base (RemoteProxy); B() makes the request parcel, u1() sends it.
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;

public abstract class a_2 extends RemoteProxy {
    public a_2(IBinder remote, String descriptor, int flags) {
        super(remote, descriptor, flags);
    }

    public Parcel B() {
        return createParcel();
    }

    public void u1(int code, Parcel data) {
        transact(code, data);
    }
}
