// Stand-in for the mobile-ads SDK's two-string parcel (obfuscated name) that AdErrorCreator reads: fields 1 and 2.
package ads.client;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class h0_2 extends AbstractSafeParcelable {
    public final String first;
    public final String second;

    public h0_2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, first, false);
        SafeParcelWriter.writeString(parcel, 2, second, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
