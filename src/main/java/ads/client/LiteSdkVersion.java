/*
 * Holds two int version parts and a string third part as a SafeParcel. writeToParcel uses ids 1, 2
 * and 3, the same ids LiteSdkVersionCreator switches on, so renumbering one side breaks the other.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
    final int header = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.major);
    SafeParcelWriter.writeInt(parcel, 2, this.minor);
    // A null micro is omitted, and the creator then leaves it null.
    SafeParcelWriter.writeString(parcel, 3, this.micro, false);
    SafeParcelWriter.finishObjectHeader(parcel, header);
  }
}
