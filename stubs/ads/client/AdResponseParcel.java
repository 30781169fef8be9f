// Stand-in for the mobile-ads SDK's ad error parcel: code, message, domain, cause and response info of a failed load (AdResponseCreator reads it).
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import ads.AdLoadError;

public class AdResponseParcel extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AdResponseParcel> CREATOR = new AdResponseCreator();

    public final int code;
    public final String message;
    public final String domain;
    public final AdResponseParcel cause;
    public final IBinder responseInfo;

    public AdResponseParcel(int code, String message, String domain, AdResponseParcel cause, IBinder responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }

    public final AdLoadError toLoadError() {
        // Unlike the SDK, which builds the load error's response info from the responseInfo binder
        // when one is set, this stub always passes null for it.
        return new AdLoadError(code, message, domain, cause == null ? null : cause.toLoadError(), null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, code);
        SafeParcelWriter.writeString(parcel, 2, message, false);
        SafeParcelWriter.writeString(parcel, 3, domain, false);
        SafeParcelWriter.writeParcelable(parcel, 4, cause, flags, false);
        SafeParcelWriter.writeIBinder(parcel, 5, responseInfo, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
