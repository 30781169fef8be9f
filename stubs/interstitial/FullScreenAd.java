// Stand-in for the mobile-ads SDK's public InterstitialAd as the AdMob adapter holds it.
package interstitial;

import mediation.InterstitialContentCallback;

public interface FullScreenAd {
    void setContentCallback(InterstitialContentCallback callback);
}
