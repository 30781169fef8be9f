// Stand-in for the mobile-ads SDK's native ad options parcel; no options are read here.
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads no fields, unlike the SDK's parcel, which carries native-ad options.
 */
public final class NativeAdOptionsParcel implements Parcelable {
    public static final Parcelable.Creator<NativeAdOptionsParcel> CREATOR = new Parcelable.Creator<NativeAdOptionsParcel>() {
        @Override
        public NativeAdOptionsParcel createFromParcel(Parcel parcel) {
            return new NativeAdOptionsParcel();
        }

        @Override
        public NativeAdOptionsParcel[] newArray(int size) {
            return new NativeAdOptionsParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
