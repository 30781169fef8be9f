/*
 * Calls getDescription on a remote binder as transaction 1 with an empty request. It reads one
 * string from the reply and recycles the reply parcel before returning it.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import internal.BaseProxy;

public final class MuteThisAdReasonProxy extends BaseProxy implements MuteThisAdReason {
    public MuteThisAdReasonProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason", 0);
    }

    @Override
    public final String getDescription() {
        Parcel reply = this.callForReply(1, this.obtainData());
        String description = reply.readString();
        reply.recycle();
        return description;
    }
}
