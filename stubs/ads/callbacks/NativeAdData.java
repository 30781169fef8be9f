// Stand-in for the mobile-ads SDK's unified native ad mapper: the assets a mediation adapter maps.
package ads.callbacks;

import android.view.View;

import java.util.List;
import java.util.Map;

import ads.formats.NativeAdImageBase;
import ads.models.AdOptionsHolder;

public class NativeAdData {
    public List<NativeAdImageBase> images;
    public NativeAdImageBase icon;
    public Object extras;
    public Double starRating;
    public AdOptionsHolder adOptionsHolder;

    /** Starts tracking the ad's view and its asset views; an adapter's mapper overrides it. */
    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    }
}
