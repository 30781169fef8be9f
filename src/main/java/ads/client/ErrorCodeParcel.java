/*
 * Wraps a single int error code as a SafeParcel object. The code is written under field id 2, not
 * 1, so any reader must look for id 2 to recover it.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ErrorCodeParcel extends AbstractSafeParcelable {

  public static final Parcelable.Creator<ErrorCodeParcel> CREATOR = new ErrorCodeParcelCreator();

  public final int code;

  public ErrorCodeParcel(int errorCode) {
    this.code = errorCode;
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int n) {
    final int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 2, this.code);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
