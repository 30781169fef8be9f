package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class AdapterResponseInfoParcelCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(final Parcel parcel) {

    final int end = ParcelReader.validateHeader(parcel);
    String requestId = null;
    AdResponseParcel adResponse = null;
    Bundle extras = null;
    String packageName = null;
    String sessionId = null;
    String mediationId = null;
    String clientVersion = null;
    long timestamp = 0L;

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch ((char) header) {
        case 8: {
          clientVersion = ParcelReader.createString(parcel, header);
          continue;
        }
        case 7: {
          mediationId = ParcelReader.createString(parcel, header);
          continue;
        }
        case 6: {
          sessionId = ParcelReader.createString(parcel, header);
          continue;
        }
        case 5: {
          packageName = ParcelReader.createString(parcel, header);
          continue;
        }
        case 4: {
          extras = ParcelReader.createBundle(parcel, header);
          continue;
        }
        case 3: {
          // The nested response is decoded with its own CREATOR.
          adResponse = ParcelReader.createParcelable(parcel, header, AdResponseParcel.CREATOR);
          continue;
        }
        case 2: {
          timestamp = ParcelReader.readLong(parcel, header);
          continue;
        }
        case 1: {
          requestId = ParcelReader.createString(parcel, header);
          continue;
        }
        default: {
          ParcelReader.skipUnknownField(parcel, header);
          continue;
        }
      }
    }

    ParcelReader.ensureAtEnd(parcel, end);
    return new AdapterResponseInfoParcel(requestId, timestamp, adResponse, extras, packageName, sessionId, mediationId, clientVersion);
  }

  @Override
  public final Object[] newArray(final int size) {
    return new AdapterResponseInfoParcel[size];
  }
}
