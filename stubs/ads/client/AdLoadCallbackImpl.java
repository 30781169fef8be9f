// Stand-in for the mobile-ads SDK's local IAdLoadCallback: the app's load callback and the ad it is for.
package ads.client;

import androidx.activity.result.d_2;

public final class AdLoadCallbackImpl extends AdLoadCallbackStub {
    public final d_2 loadCallback;
    public final Object loadedAd;

    public AdLoadCallbackImpl(d_2 loadCallback, Object loadedAd) {
        this.loadCallback = loadCallback;
        this.loadedAd = loadedAd;
    }
}
