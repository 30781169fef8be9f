// Stand-in for the mobile-ads SDK's request-parcel factory: turns the app's ad request into the parcel sent to the ad.
package ads.client;

import android.content.Context;

public class AdFactory {
    public static final AdFactory DEFAULT = new AdFactory();

    public AdRequestParcel createRequest(Context context, AdLoaderParams params) {
        return new AdRequestParcel();
    }
}
