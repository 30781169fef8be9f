// Stand-in for the mobile-ads SDK's ad value parcel (obfuscated name); m is its first int.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class p2_2 implements Parcelable {
    public static final Parcelable.Creator<p2_2> CREATOR = new Parcelable.Creator<p2_2>() {
        @Override
        public p2_2 createFromParcel(Parcel parcel) {
            return new p2_2(parcel.readInt());
        }

        @Override
        public p2_2[] newArray(int size) {
            return new p2_2[size];
        }
    };

    public final int m;

    public p2_2(int m) {
        this.m = m;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(m);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
