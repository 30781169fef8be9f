// Stand-in for the mobile-ads SDK's adapter status parcel: a format name and its extras, as the mediation init (code 31) reads them.
package ads.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AdapterStatusParcel implements Parcelable {
    public static final Parcelable.Creator<AdapterStatusParcel> CREATOR = new Parcelable.Creator<AdapterStatusParcel>() {
        @Override
        public AdapterStatusParcel createFromParcel(Parcel parcel) {
            return new AdapterStatusParcel(parcel.readString(), parcel.readBundle(AdapterStatusParcel.class.getClassLoader()));
        }

        @Override
        public AdapterStatusParcel[] newArray(int size) {
            return new AdapterStatusParcel[size];
        }
    };

    public final String name;
    public final Bundle extras;

    public AdapterStatusParcel(String name, Bundle extras) {
        this.name = name;
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeBundle(extras);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
