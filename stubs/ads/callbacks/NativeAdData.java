// Stand-in for the mobile-ads SDK's unified native ad mapper: the assets a mediation adapter maps.
package ads.callbacks;

import java.util.List;

import ads.formats.NativeAdImageBase;
import ads.models.AdOptionsHolder;

public class NativeAdData {
    public List<NativeAdImageBase> images;
    public NativeAdImageBase icon;
    public Object extras;
    public Double starRating;
    public AdOptionsHolder adOptionsHolder;
}
