package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class AdapterResponseInfoParcelCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(final Parcel parcel) {

    final int end = ParcelReader.validateHeader(parcel);
    String adapterClassName = null;
    AdResponseParcel adError = null;
    Bundle credentials = null;
    String adSourceName = null;
    String adSourceId = null;
    String adSourceInstanceName = null;
    String adSourceInstanceId = null;
    long latencyMillis = 0L;

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch ((char) header) {
        case 8: {
          adSourceInstanceId = ParcelReader.createString(parcel, header);
          continue;
        }
        case 7: {
          adSourceInstanceName = ParcelReader.createString(parcel, header);
          continue;
        }
        case 6: {
          adSourceId = ParcelReader.createString(parcel, header);
          continue;
        }
        case 5: {
          adSourceName = ParcelReader.createString(parcel, header);
          continue;
        }
        case 4: {
          credentials = ParcelReader.createBundle(parcel, header);
          continue;
        }
        case 3: {
          // The nested response is decoded with its own CREATOR.
          adError = ParcelReader.createParcelable(parcel, header, AdResponseParcel.CREATOR);
          continue;
        }
        case 2: {
          latencyMillis = ParcelReader.readLong(parcel, header);
          continue;
        }
        case 1: {
          adapterClassName = ParcelReader.createString(parcel, header);
          continue;
        }
        default: {
          ParcelReader.skipUnknownField(parcel, header);
          continue;
        }
      }
    }

    ParcelReader.ensureAtEnd(parcel, end);
    return new AdapterResponseInfoParcel(adapterClassName, latencyMillis, adError, credentials, adSourceName, adSourceId, adSourceInstanceName, adSourceInstanceId);
  }

  @Override
  public final Object[] newArray(final int size) {
    return new AdapterResponseInfoParcel[size];
  }
}
