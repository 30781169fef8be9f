// Stand-in for the mobile-ads SDK's native mediation request: keywords, test mode, child tag, native options and the rest, as handed to a MediationNativeAdapter.
package ads.internal;

import java.util.List;
import java.util.Set;

public final class NativeMediationOptions {
    public final Set<String> keywords;
    public final boolean testMode;
    public final int tagForChild;
    public final NativeAdOptionsParcel nativeAdOptions;
    public final List<String> extras;
    public final boolean tagFlag;

    public NativeMediationOptions(Set<String> keywords, boolean testMode, int tagForChild, NativeAdOptionsParcel nativeAdOptions, List<String> extras, boolean tagFlag) {
        this.keywords = keywords;
        this.testMode = testMode;
        this.tagForChild = tagForChild;
        this.nativeAdOptions = nativeAdOptions;
        this.extras = extras;
        this.tagFlag = tagFlag;
    }
}
