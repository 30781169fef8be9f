/*
 * Rebuilds an AdapterResponseInfoParcel from a Parcel written by its writeToParcel. Each field
 * arrives as a header followed by its payload, and the header's id picks which of eight locals it
 * fills. Fields may come in any order, and a repeated id keeps its last value. Fields that never
 * arrive stay null, or 0 for the latency, and unknown ids are skipped.
 */
package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdapterResponseInfoParcelCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(final Parcel parcel) {

    // Reads the object header and returns the position where this object's data ends; the loop
    // reads fields until it reaches it.
    final int end = SafeParcelReader.validateObjectHeader(parcel);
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
      // The low 16 bits of the header carry the field id, but the whole header goes to each
      // reader, which takes the payload size from it.
      switch ((char) header) {
        case 8: {
          adSourceInstanceId = SafeParcelReader.createString(parcel, header);
          continue;
        }
        case 7: {
          adSourceInstanceName = SafeParcelReader.createString(parcel, header);
          continue;
        }
        case 6: {
          adSourceId = SafeParcelReader.createString(parcel, header);
          continue;
        }
        case 5: {
          adSourceName = SafeParcelReader.createString(parcel, header);
          continue;
        }
        case 4: {
          credentials = SafeParcelReader.createBundle(parcel, header);
          continue;
        }
        case 3: {
          // The nested response is decoded with its own CREATOR.
          adError = SafeParcelReader.createParcelable(parcel, header, AdResponseParcel.CREATOR);
          continue;
        }
        case 2: {
          latencyMillis = SafeParcelReader.readLong(parcel, header);
          continue;
        }
        case 1: {
          adapterClassName = SafeParcelReader.createString(parcel, header);
          continue;
        }
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          continue;
        }
      }
    }

    // Fails if the fields read did not stop exactly at the end position taken from the header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new AdapterResponseInfoParcel(adapterClassName, latencyMillis, adError, credentials, adSourceName, adSourceId, adSourceInstanceName, adSourceInstanceId);
  }

  @Override
  public final Object[] newArray(final int size) {
    // The array is typed with the element class, not Object, so callers can store it as
    // AdapterResponseInfoParcel[].
    return new AdapterResponseInfoParcel[size];
  }
}
