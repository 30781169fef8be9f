// Stand-in for the mobile-ads SDK's ad request parcel: the request settings a mediation adapter reads.
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AdRequestParcel implements Parcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new Parcelable.Creator<AdRequestParcel>() {
        @Override
        public AdRequestParcel createFromParcel(Parcel parcel) {
            return new AdRequestParcel(parcel);
        }

        @Override
        public AdRequestParcel[] newArray(int size) {
            return new AdRequestParcel[size];
        }
    };

    public long timestampMillis = -1L;
    public Bundle extras = new Bundle();
    public int genderCode = -1;
    public List<String> keywords;
    public int tagForChild = -1;
    public boolean tagFlag;
    public Location location;

    public AdRequestParcel() {
    }

    protected AdRequestParcel(Parcel parcel) {
        timestampMillis = parcel.readLong();
        extras = parcel.readBundle(getClass().getClassLoader());
        genderCode = parcel.readInt();
        keywords = parcel.createStringArrayList();
        tagForChild = parcel.readInt();
        tagFlag = parcel.readInt() != 0;
        location = parcel.readParcelable(Location.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields are written as plain values in a fixed order, not as the tagged fields of the
        // SDK's safe-parcel request, so the Parcel constructor must read them back in this same
        // order.
        parcel.writeLong(timestampMillis);
        parcel.writeBundle(extras);
        parcel.writeInt(genderCode);
        parcel.writeStringList(keywords);
        parcel.writeInt(tagForChild);
        parcel.writeInt(tagFlag ? 1 : 0);
        parcel.writeParcelable(location, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
