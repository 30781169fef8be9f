// Stand-in for the mobile-ads SDK's load callback handed to a mediation adapter (RewardedInterstitialListener): the adapter wrapper and the SDK-side listener.
package ads.internal;

public final class RewardedInterstitialListener {
    public final MediationAdapterImpl impl;
    public final MediationAdapterListener listener;

    public RewardedInterstitialListener(MediationAdapterImpl impl, MediationAdapterListener listener) {
        this.impl = impl;
        this.listener = listener;
    }
}
