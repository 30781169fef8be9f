// Stand-in for the mobile-ads SDK's binder wrapper that carries a FullScreenContentCallback to the remote ad.
package ads.client;

import ads.callbacks.FullScreenContentCallback;

public final class FullScreenContentCallbackAdapter {
    public final FullScreenContentCallback callback;

    public FullScreenContentCallbackAdapter(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
