// Stand-in: the obfuscated name of the ad error parcel (AdResponseParcel), as AdResponseCreator builds it.
package ads.client;

import android.os.IBinder;
import android.os.Parcelable;

public final class o1_2 extends AdResponseParcel {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<o1_2> CREATOR = new AdResponseCreator();

    public o1_2(int code, String message, String domain, o1_2 cause, IBinder responseInfo) {
        super(code, message, domain, cause, responseInfo);
    }
}
