package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import writer.ParcelWriter;

/**
 * Version record returned by LiteSdkInfo. Ids 1 to 3 must match LiteSdkVersionCreator, and micro
 * is a String.
 */
public final class LiteSdkVersion extends AbstractSafeParcelable {

  public static final Parcelable.Creator<LiteSdkVersion> CREATOR = new LiteSdkVersionCreator();

  public final int major;

  public final int minor;

  public final String micro;

  public LiteSdkVersion(int major,
                        int minor,
                        String micro) {
    this.major = major;
    this.minor = minor;
    this.micro = micro;
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int n) {
    final int header = ParcelWriter.beginHeader(parcel, 20293);
    ParcelWriter.writeInt(parcel, 1, this.major);
    ParcelWriter.writeInt(parcel, 2, this.minor);
    ParcelWriter.writeString(parcel, 3, this.micro);
    ParcelWriter.finishHeader(parcel, header);
  }
}
