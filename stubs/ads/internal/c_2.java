// Stand-in: the obfuscated name of the mobile-ads SDK's parcel helpers (ParcelUtils).
package ads.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class c_2 {
    public static final ClassLoader a = ParcelUtils.classLoader;

    private c_2() {
    }

    public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return ParcelUtils.readParcelable(parcel, creator);
    }

    public static void b(Parcel parcel) {
        ParcelUtils.enforceNoDataAvail(parcel);
    }

    public static void c(Parcel parcel, Parcelable value) {
        ParcelUtils.writeParcelable(parcel, value);
    }

    public static void e(Parcel parcel, IInterface value) {
        ParcelUtils.writeStrongInterface(parcel, value);
    }
}
