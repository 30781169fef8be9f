/*
 * Rebuilds a LiteSdkVersion by reading SafeParcel fields until the end offset given by the object
 * header, in whatever order they arrive.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LiteSdkVersionCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(final int size) {
    return new LiteSdkVersion[size];
  }

  @Override
  public final Object createFromParcel(final Parcel parcel) {
    final int end = SafeParcelReader.validateObjectHeader(parcel);
    int major = 0;
    String micro = null;
    int minor = 0;
    while (parcel.dataPosition() < end) {
      final int header = parcel.readInt();
      // The char cast keeps the low 16 bits, the field id. Unknown ids are skipped by their size,
      // and fields that are absent stay 0 or null.
      switch ((char) header) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          continue;
        }
        case 3: {
          micro = SafeParcelReader.createString(parcel, header);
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
    // Throws unless the reads stopped exactly at end, so a field that overran the object is not
    // accepted.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new LiteSdkVersion(major, minor, micro);
  }
}
