package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelableBase;
import writer.ParcelWriter;

/**
 * One mediation adapter's response info, with eight fields. Ids 1 to 8 here must match the cases in
 * AdapterResponseInfoParcelCreator.
 */
public final class AdapterResponseInfoParcel extends ParcelableBase {

  public static final Parcelable.Creator<AdapterResponseInfoParcel> CREATOR = new AdapterResponseInfoParcelCreator();

  public final String requestId;

  /**
   * timestamp and adResponse are the only non-final fields and may be replaced after construction.
   */
  public long timestamp;

  public AdResponseParcel adResponse;

  public final Bundle extras;

  public final String packageName;

  public final String sessionId;

  public final String mediationId;

  public final String clientVersion;

  public AdapterResponseInfoParcel(String requestId,
                          long timestamp,
                          AdResponseParcel adResponse,
                          Bundle extras,
                          String packageName,
                          String sessionId,
                          String mediationId,
                          String clientVersion) {
    this.requestId = requestId;
    this.timestamp = timestamp;
    this.adResponse = adResponse;
    this.extras = extras;
    this.packageName = packageName;
    this.sessionId = sessionId;
    this.mediationId = mediationId;
    this.clientVersion = clientVersion;
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int n) {
    final int header = ParcelWriter.beginHeader(parcel, 20293);
    ParcelWriter.writeString(parcel, 1, this.requestId);
    ParcelWriter.writeLong(parcel, 2, this.timestamp);
    // The flags argument n is passed on, so the nested parcel is written with the same flags.
    ParcelWriter.writeParcelable(parcel, 3, this.adResponse, n);
    ParcelWriter.writeBundle(parcel, 4, this.extras);
    ParcelWriter.writeString(parcel, 5, this.packageName);
    ParcelWriter.writeString(parcel, 6, this.sessionId);
    ParcelWriter.writeString(parcel, 7, this.mediationId);
    ParcelWriter.writeString(parcel, 8, this.clientVersion);


    ParcelWriter.finishHeader(parcel, header);
  }
}
