/*
 * Carries one adapter's result across a parcel: its class name, latency, an optional error parcel,
 * a credentials bundle and four ad source strings. writeToParcel frames all of them in a
 * SafeParcel object header, and the matching creator reads them back by id.
 */
package ads.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One mediation adapter's response info, with eight fields. Ids 1 to 8 here must match the cases in
 * AdapterResponseInfoParcelCreator.
 */
public final class AdapterResponseInfoParcel extends AbstractSafeParcelable {

  public static final Parcelable.Creator<AdapterResponseInfoParcel> CREATOR = new AdapterResponseInfoParcelCreator();

  public final String adapterClassName;

  /**
   * latencyMillis and adError are the only non-final fields and may be replaced after construction.
   */
  public long latencyMillis;

  /**
   * Written as a nested parcelable under id 3.
   */
  public AdResponseParcel adError;

  public final Bundle credentials;

  public final String adSourceName;

  public final String adSourceId;

  public final String adSourceInstanceName;

  public final String adSourceInstanceId;

  public AdapterResponseInfoParcel(String adapterClassName,
                          long latencyMillis,
                          AdResponseParcel adError,
                          Bundle credentials,
                          String adSourceName,
                          String adSourceId,
                          String adSourceInstanceName,
                          String adSourceInstanceId) {
    this.adapterClassName = adapterClassName;
    this.latencyMillis = latencyMillis;
    this.adError = adError;
    this.credentials = credentials;
    this.adSourceName = adSourceName;
    this.adSourceId = adSourceId;
    this.adSourceInstanceName = adSourceInstanceName;
    this.adSourceInstanceId = adSourceInstanceId;
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int n) {
    // beginObjectHeader reserves room for the object's length. finishObjectHeader fills it in
    // after the last field, so both calls must bracket every write.
    final int header = SafeParcelWriter.beginObjectHeader(parcel);
    // With the last argument false, a null value is omitted instead of written, so the reader
    // leaves that field at its default. The same holds for ids 3 to 8.
    SafeParcelWriter.writeString(parcel, 1, this.adapterClassName, false);
    SafeParcelWriter.writeLong(parcel, 2, this.latencyMillis);
    // The caller's flags n are passed through to the nested error parcel.
    SafeParcelWriter.writeParcelable(parcel, 3, this.adError, n, false);
    SafeParcelWriter.writeBundle(parcel, 4, this.credentials, false);
    SafeParcelWriter.writeString(parcel, 5, this.adSourceName, false);
    SafeParcelWriter.writeString(parcel, 6, this.adSourceId, false);
    SafeParcelWriter.writeString(parcel, 7, this.adSourceInstanceName, false);
    SafeParcelWriter.writeString(parcel, 8, this.adSourceInstanceId, false);


    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
