// Stand-in: the obfuscated name of the mobile-ads SDK's binder stub base (internal.BaseStub), whose transactions go to v(code, data, reply).
package ads.internal;

import android.os.Parcel;

import internal.BaseStub;

public abstract class b_2 extends BaseStub {
    public b_2(String descriptor) {
        super(descriptor);
    }

    public boolean v(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        return v(code, data, reply);
    }
}
