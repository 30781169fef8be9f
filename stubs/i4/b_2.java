// Stand-in: the obfuscated name of play-services-basement's SafeParcelReader (o = validateObjectHeader, d = createString, k = readInt, j = readIBinder, c = createParcelable, n = skipUnknownField, h = ensureAtEnd).
package i4;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class b_2 {
    private b_2() {
    }

    public static int o(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static String d(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static int k(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static IBinder j(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static <T extends Parcelable> T c(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static void n(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void h(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
