// Stand-in for the mobile-ads SDK's builder of a remote banner ad; it needs Google Play services, which this build lacks, so create gives null.
package ads.client;

import android.content.Context;

import ads.internal.AdRequestResult;

public final class BannerAdCreator {
    public final AdServices services;
    public final AdRequestInfoParcel size;
    public final String adUnitId;
    public final AdRequestResult options;

    public BannerAdCreator(AdServices services, Context context, AdRequestInfoParcel size, String adUnitId, AdRequestResult options) {
        this.services = services;
        this.size = size;
        this.adUnitId = adUnitId;
        this.options = options;
    }

    public Object create(Context context, boolean remoteOnly) {
        return null;
    }
}
