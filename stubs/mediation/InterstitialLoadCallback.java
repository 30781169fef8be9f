// Stand-in for the AdMob adapter's interstitial load callback: the adapter and its mediation listener.
package mediation;

import androidx.activity.result.d_2;

import com.google.ads.mediation.AbstractAdViewAdapter;

import listeners.InterstitialAdListener;

public final class InterstitialLoadCallback extends d_2 {
    public final AbstractAdViewAdapter adapter;
    public final InterstitialAdListener listener;

    public InterstitialLoadCallback(AbstractAdViewAdapter adapter, InterstitialAdListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
}
