// Stand-in for the mobile-ads SDK's IUnifiedNativeAd binder stub that NativeAdDelegate fills in.
package ads.internal;

import internal.BaseStub;

public abstract class NativeAdBase extends BaseStub {
    public NativeAdBase() {
        super("com.google.android.gms.ads.internal.formats.client.IUnifiedNativeAd");
    }
}
