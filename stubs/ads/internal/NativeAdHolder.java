// Stand-in for the mobile-ads SDK's native-ad listener given to a MediationNativeAdapter: keeps what the adapter maps for codes 24 and 27.
package ads.internal;

import nativead.NativeAdMapper;

public final class NativeAdHolder {
    public final MediationAdapterListener listener;
    public ResponseHolder holder;
    public NativeAdMapper nativeAdMapper;

    public NativeAdHolder(MediationAdapterListener listener) {
        this.listener = listener;
    }
}
