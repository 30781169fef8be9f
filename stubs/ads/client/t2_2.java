// Stand-in for the mobile-ads SDK's one-int parcel (obfuscated name) that AdLoaderParamsCreator reads: field 2.
package ads.client;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class t2_2 extends AbstractSafeParcelable {
    public final int value;

    public t2_2(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, value);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
