// Stand-in for the mobile-ads SDK's IVideoController binder interface of a native ad.
package ads.client;

public interface NativeAdOptions {
}
