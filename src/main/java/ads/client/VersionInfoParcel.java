/*
 * Carries a version as two ints, a name string and a long timestamp in SafeParcel form. Ids 1 to 4
 * match the cases in VersionInfoParcelCreator, so renumbering one side breaks the other.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
    // Every field is written between beginObjectHeader and finishObjectHeader, as in the other
    // parcels here.
    final int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.major);
    SafeParcelWriter.writeInt(parcel, 2, this.minor);
    // A null name is omitted, and the creator then returns null for it.
    SafeParcelWriter.writeString(parcel, 3, this.name, false);
    // Written as a long, so a reader must read id 4 as a long. Reading it as an int would take the
    // wrong width.
    SafeParcelWriter.writeLong(parcel, 4, this.timestamp);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
