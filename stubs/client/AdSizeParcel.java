// Stand-in: the mediation stub's name for the ad size parcel (ads.client.AdRequestInfoParcel).
package client;

import android.os.Parcel;
import android.os.Parcelable;

import ads.client.AdRequestInfoParcel;

public final class AdSizeParcel extends AdRequestInfoParcel {
    public static final Parcelable.Creator<AdSizeParcel> CREATOR = new Parcelable.Creator<AdSizeParcel>() {
        @Override
        public AdSizeParcel createFromParcel(Parcel parcel) {
            return new AdSizeParcel(parcel);
        }

        @Override
        public AdSizeParcel[] newArray(int size) {
            return new AdSizeParcel[size];
        }
    };

    public AdSizeParcel(Parcel parcel) {
        super(parcel);
    }
}
