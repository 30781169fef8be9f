// Stand-in for the mobile-ads SDK's public native ad mapper (a NativeAdData).
package nativead;

import ads.callbacks.NativeAdData;

public class NativeAdMapper extends NativeAdData {
}
