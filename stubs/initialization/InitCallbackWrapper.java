// Stand-in for the mobile-ads SDK's InitializationCompleteCallback around the SDK's IAdapterInitializationCallback.
package initialization;

import ads.internal.InitializationCallback;

public final class InitCallbackWrapper {
    public final InitializationCallback callback;

    public InitCallbackWrapper(InitializationCallback callback) {
        this.callback = callback;
    }
}
