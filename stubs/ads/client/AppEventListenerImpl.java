// Stand-in for the mobile-ads SDK's binder wrapper that carries an AppEventListener to the remote ad.
package ads.client;

public final class AppEventListenerImpl {
    public final AppEventListener listener;

    public AppEventListenerImpl(AppEventListener listener) {
        this.listener = listener;
    }
}
