// Stand-in: the interstitial's name for the request-parcel factory (AdFactory), taking the public AdRequest.
package ads.client;

import android.content.Context;

public final class AdSize extends AdFactory {
    public static final AdSize DEFAULT = new AdSize();

    public AdRequestParcel createRequest(Context context, AdRequest request) {
        return createRequest(context, (AdLoaderParams) null);
    }
}
