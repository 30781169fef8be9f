package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import writer.ParcelWriter;

public final class ErrorCodeParcel extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ErrorCodeParcel> CREATOR = new ErrorCodeParcelCreator();

  public final int code;

  public ErrorCodeParcel(int errorCode) {
    this.code = errorCode;
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int n) {
    final int header = ParcelWriter.beginHeader(parcel, 20293);
    // The code is written under id 2, and no field 1 is written. Readers must look for id 2.
    ParcelWriter.writeInt(parcel, 2, this.code);
    ParcelWriter.finishHeader(parcel, header);
  }
}
