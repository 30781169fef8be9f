/*
 * Rebuilds a Status from a SafeParcel-encoded parcel.
 */
package app.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Gives the end position of this object's fields; ensureAtEnd later checks that reading
        // stopped exactly there.
        int readHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionOutcome = null;
        int i = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header int.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (fieldId == 2) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (fieldId == 3) {
                pendingIntent = SafeParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                connectionOutcome = SafeParcelReader.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, readHeader);
        // When field 4 holds a ConnectionResult, the Status is built from it plus the message and
        // code, and the PendingIntent from field 3 is not passed. Otherwise the code, message and
        // PendingIntent are used.
        return connectionOutcome != null ? new Status(connectionOutcome, str, i) : new Status(i, str, pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Status[i];
    }
}
