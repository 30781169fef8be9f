// Stand-in for the mobile-ads SDK's banner-side ad listener: passes each ad event on to the listener set on the AdViewController at that time.
package ads.client;

import ads.AdEventCallback;
import ads.AdLoadError;

public final class AdViewCallback implements AdEventCallback {
    private final AdViewController controller;

    public AdViewCallback(AdViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onLoadFailed(AdLoadError error) {
        AdEventCallback listener = controller.adListener;
        if (listener != null) {
            listener.onLoadFailed(error);
        }
    }

    @Override
    public void onImpression() {
        AdEventCallback listener = controller.adListener;
        if (listener != null) {
            listener.onImpression();
        }
    }

    @Override
    public void onClicked() {
        AdEventCallback listener = controller.adListener;
        if (listener != null) {
            listener.onClicked();
        }
    }

    @Override
    public void onOpened() {
        AdEventCallback listener = controller.adListener;
        if (listener != null) {
            listener.onOpened();
        }
    }

    @Override
    public void onLoaded() {
        AdEventCallback listener = controller.adListener;
        if (listener != null) {
            listener.onLoaded();
        }
    }

    @Override
    public void onClosed() {
        AdEventCallback listener = controller.adListener;
        if (listener != null) {
            listener.onClosed();
        }
    }
}
