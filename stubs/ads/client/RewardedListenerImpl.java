// Stand-in for the mobile-ads SDK's binder wrapper that carries a (possibly null) rewarded listener to the remote ad.
package ads.client;

import ads.RewardedListener;

public final class RewardedListenerImpl {
    public final RewardedListener listener;

    public RewardedListenerImpl(RewardedListener listener) {
        this.listener = listener;
    }
}
