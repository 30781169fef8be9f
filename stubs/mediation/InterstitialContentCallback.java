// Stand-in for the AdMob adapter's full-screen content callback of a loaded interstitial.
package mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

import listeners.InterstitialAdListener;

public final class InterstitialContentCallback {
    public final AbstractAdViewAdapter adapter;
    public final InterstitialAdListener listener;

    public InterstitialContentCallback(AbstractAdViewAdapter adapter, InterstitialAdListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
}
