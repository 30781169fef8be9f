// Stand-in for the mobile-ads SDK's public NativeAdView (the view a native ad is shown in).
package ads.formats;

public interface NativeAdView {
}
