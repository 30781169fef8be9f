// Stand-in for the mobile-ads SDK's public VideoController as a native ad holds it: the video controller binder under a lock.
package ads.models;

import ads.client.NativeAdOptions;

public final class AdOptionsHolder {
    public final Object lock = new Object();
    public NativeAdOptions options;
}
