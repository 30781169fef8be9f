package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import writer.ParcelWriter;

/**
 * Version record sent between processes. Field ids 1 to 4 here must match the cases in
 * VersionInfoParcelCreator.
 */
public final class VersionInfoParcel extends AbstractSafeParcelable {

  public static final Parcelable.Creator<VersionInfoParcel> CREATOR = new VersionInfoParcelCreator();

  public final int major;

  public final int minor;

  public final String name;

  public final long timestamp;

  public VersionInfoParcel(int major, int minor, String name, long timestamp) {
    this.major = major;
    this.minor = minor;
    this.name = name;
    this.timestamp = timestamp;
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int n) {
    // Every field is written between beginHeader and finishHeader, using the same header value as
    // the other parcels here.
    final int header = ParcelWriter.beginHeader(parcel, 20293);
    ParcelWriter.writeInt(parcel, 1, this.major);
    ParcelWriter.writeInt(parcel, 2, this.minor);
    ParcelWriter.writeString(parcel, 3, this.name);
    ParcelWriter.writeLong(parcel, 4, this.timestamp);
    ParcelWriter.finishHeader(parcel, header);
  }
}
