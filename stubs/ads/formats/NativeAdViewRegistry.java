// Stand-in for the mobile-ads SDK's registry of the views native ads are tracked on.
package ads.formats;

import java.util.Map;
import java.util.WeakHashMap;

public final class NativeAdViewRegistry {
    public static final Map<Object, NativeAdViewRegistry> instances = new WeakHashMap<>();
}
