// Stand-in: a second name of the mobile-ads SDK's parcel helpers (ads.internal.ParcelUtils) with its own method names.
package internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import ads.internal.ParcelUtils;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return ParcelUtils.readParcelable(parcel, creator);
    }

    public static void checkEnd(Parcel parcel) {
        ParcelUtils.enforceNoDataAvail(parcel);
    }

    public static void writeTyped(Parcel parcel, Parcelable value) {
        ParcelUtils.writeParcelable(parcel, value);
    }

    public static void writeBinderInterface(Parcel parcel, IInterface value) {
        ParcelUtils.writeStrongInterface(parcel, value);
    }
}
