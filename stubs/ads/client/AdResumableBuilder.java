// Stand-in for the mobile-ads SDK's builder of a remote interstitial ad; it needs Google Play services, which this build lacks, so create gives null.
package ads.client;

import android.content.Context;

import ads.internal.AdRequestResult;

public final class AdResumableBuilder {
    public final AdServices services;
    public final VideoController videoController;
    public final String adUnitId;
    public final AdRequestResult options;

    public AdResumableBuilder(AdServices services, Context context, VideoController videoController, String adUnitId, AdRequestResult options) {
        this.services = services;
        this.videoController = videoController;
        this.adUnitId = adUnitId;
        this.options = options;
    }

    public Object create(Context context, boolean remoteOnly) {
        return null;
    }
}
