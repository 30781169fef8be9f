// Stand-in: the obfuscated name of the ad request parcel (AdRequestParcel) in the no-op ad loader and manager.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class j2_2 extends AdRequestParcel {
    public static final Parcelable.Creator<j2_2> CREATOR = new Parcelable.Creator<j2_2>() {
        @Override
        public j2_2 createFromParcel(Parcel parcel) {
            return new j2_2(parcel);
        }

        @Override
        public j2_2[] newArray(int size) {
            return new j2_2[size];
        }
    };

    public j2_2(Parcel parcel) {
        super(parcel);
    }
}
