// Stand-in for the mobile-ads SDK's ad size parcel: width, height and format of the banner the request is for.
package ads.client;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import ads.AdSize;

public class AdRequestInfoParcel implements Parcelable {
    public static final Parcelable.Creator<AdRequestInfoParcel> CREATOR = new Parcelable.Creator<AdRequestInfoParcel>() {
        @Override
        public AdRequestInfoParcel createFromParcel(Parcel parcel) {
            return new AdRequestInfoParcel(parcel);
        }

        @Override
        public AdRequestInfoParcel[] newArray(int size) {
            return new AdRequestInfoParcel[size];
        }
    };

    public int width;
    public int height;
    public String format;
    public boolean alternateSizeMode;

    /** Takes the first size; no sizes give a plain request. */
    public AdRequestInfoParcel(Context context, AdSize[] sizes) {
        // The context argument is ignored, so width and height are copied as given; the SDK's own
        // parcel uses the context to work out pixel sizes.
        if (sizes.length > 0) {
            width = sizes[0].width;
            height = sizes[0].height;
            format = sizes[0].format;
        }
    }

    protected AdRequestInfoParcel(Parcel parcel) {
        width = parcel.readInt();
        height = parcel.readInt();
        format = parcel.readString();
        alternateSizeMode = parcel.readInt() != 0;
    }

    public static AdRequestInfoParcel forSpecialSize() {
        return new AdRequestInfoParcel(null, new AdSize[] {AdSize.SPECIAL});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeString(format);
        parcel.writeInt(alternateSizeMode ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
