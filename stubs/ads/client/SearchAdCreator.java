// Stand-in for the mobile-ads SDK's builder of a remote search-banner ad; it needs Google Play services, which this build lacks, so create gives null.
package ads.client;

import android.content.Context;

public final class SearchAdCreator {
    public final AdServices services;
    public final AdRequestInfoParcel size;
    public final String adUnitId;

    public SearchAdCreator(AdServices services, Context context, AdRequestInfoParcel size, String adUnitId) {
        this.services = services;
        this.size = size;
        this.adUnitId = adUnitId;
    }

    public Object create(Context context, boolean remoteOnly) {
        return null;
    }
}
