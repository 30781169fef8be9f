// Stand-in for the mobile-ads SDK's load callback handed to a mediation adapter (NativeMapperListener): the adapter wrapper and the SDK-side listener.
package ads.internal;

public final class NativeMapperListener {
    public final MediationAdapterImpl impl;
    public final MediationAdapterListener listener;

    public NativeMapperListener(MediationAdapterImpl impl, MediationAdapterListener listener) {
        this.impl = impl;
        this.listener = listener;
    }
}
