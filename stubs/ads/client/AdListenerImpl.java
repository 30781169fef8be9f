// Stand-in for the mobile-ads SDK's local IAdListener: AdListenerStub turns each transaction into a call on this listener.
package ads.client;

import ads.AdEventCallback;

public final class AdListenerImpl extends AdListenerStub {
    public final AdEventCallback listener;

    public AdListenerImpl(AdEventCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onClicked();
        }
    }
}
