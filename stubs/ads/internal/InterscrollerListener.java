// Stand-in for the mobile-ads SDK's interscroller load callback handed to a mediation adapter: the SDK-side listener and the adapter.
package ads.internal;

import adapters.MediationAdapter;

public final class InterscrollerListener {
    public final MediationAdapterListener listener;
    public final MediationAdapter adapter;

    public InterscrollerListener(MediationAdapterListener listener, MediationAdapter adapter) {
        this.listener = listener;
        this.adapter = adapter;
    }
}
