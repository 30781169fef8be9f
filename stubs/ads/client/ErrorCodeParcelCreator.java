// Stand-in for the Creator of ErrorCodeParcel: reads the code from field 2, as ErrorCodeParcel writes it.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ErrorCodeParcelCreator implements Parcelable.Creator<ErrorCodeParcel> {
    @Override
    public ErrorCodeParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header == 2) {
                code = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ErrorCodeParcel(code);
    }

    @Override
    public ErrorCodeParcel[] newArray(int size) {
        return new ErrorCodeParcel[size];
    }
}
