package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class LiteSdkVersionCreator implements Parcelable.Creator {
  @Override
  public final Object[] newArray(final int size) {
    return new LiteSdkVersion[size];
  }

  @Override
  public final Object createFromParcel(final Parcel parcel) {
    final int end = ParcelReader.validateHeader(parcel);
    int major = 0;
    String micro = null;
    int minor = 0;
    while (parcel.dataPosition() < end) {
      final int header = parcel.readInt();
      switch ((char) header) {
        default: {
          ParcelReader.skipUnknownField(parcel, header);
          continue;
        }
        case 3: {
          micro = ParcelReader.createString(parcel, header);
          continue;
        }
        case 1: {
          major = ParcelReader.readInt(parcel, header);
          continue;
        }
        case 2: {
          minor = ParcelReader.readInt(parcel, header);
          continue;
        }
      }
    }
    ParcelReader.ensureAtEnd(parcel, end);
    return new LiteSdkVersion(major, minor, micro);
  }
}
