/*
 * Decodes a VersionInfoParcel from SafeParcel fields in any order. Absent fields stay at 0, 0L or
 * null.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VersionInfoParcelCreator implements Parcelable.Creator {

  @Override
  public final Object[] newArray(final int size) {
    return new VersionInfoParcel[size];
  }

  @Override
  public final Object createFromParcel(final Parcel parcel) {
    final int end;
    // limit and end hold the same offset from the header: the loop stops at limit, and the final
    // check uses end.
    final int limit = end = SafeParcelReader.validateObjectHeader(parcel);
    long timestamp = 0L;
    String name = null;
    int major = 0;
    int minor = 0;
    while (parcel.dataPosition() < limit) {
      int header = parcel.readInt();
      // The char cast keeps the low 16 bits, the field id. Unknown ids are skipped by their size.
      switch ((char) header) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          continue;
        }
        case 4: {
          timestamp = SafeParcelReader.readLong(parcel, header);
          continue;
        }
        case 3: {
          name = SafeParcelReader.createString(parcel, header);
          continue;
        }
        case 1: {
          major = SafeParcelReader.readInt(parcel, header);
          continue;
        }
        case 2: {
          minor = SafeParcelReader.readInt(parcel, header);
          continue;
        }
      }
    }
    // Throws unless the position sits exactly at end, so a truncated or overlong field is rejected
    // instead of returning partial data.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new VersionInfoParcel(major, minor, name, timestamp);
  }
}
