// Stand-in for the mobile-ads SDK's interstitial load callback as the interstitial reports to it: callback gets the failure.
package ads.callbacks;

import androidx.activity.result.d_2;

public class ResultContainer extends d_2 {
    public Object callback;
}
