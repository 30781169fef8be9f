// Stand-in for the mobile-ads SDK's binder wrapper that carries an OnPaidEventListener to the remote ad.
package internal;

import events.PaidEventListener;

public final class PaidEventListenerAdapter {
    public final PaidEventListener listener;

    public PaidEventListenerAdapter(PaidEventListener listener) {
        this.listener = listener;
    }
}
