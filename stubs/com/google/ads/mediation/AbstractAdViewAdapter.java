// Stand-in for the mobile-ads SDK's AdMob mediation adapter base: the interstitial it loaded.
package com.google.ads.mediation;

import interstitial.FullScreenAd;

public abstract class AbstractAdViewAdapter {
    public FullScreenAd mInterstitialAd;
}
