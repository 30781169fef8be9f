// Stand-in for the mobile-ads SDK's MediationInterstitialListener implementation: passes the AdMob adapter's events to the SDK-side listener.
package internal;

import ads.AdLoadError;
import ads.internal.MediationAdapterListener;
import listeners.InterstitialAdListener;
import util.SdkLog;

public final class InterstitialListenerBridge implements InterstitialAdListener {
    public final MediationAdapterListener delegate;

    public InterstitialListenerBridge(MediationAdapterListener delegate) {
        this.delegate = delegate;
    }

    public void onAdFailedToLoad(AdLoadError error) {
        SdkLog.debug("Adapter called onAdFailedToLoad with error " + error.code + ".");
    }
}
