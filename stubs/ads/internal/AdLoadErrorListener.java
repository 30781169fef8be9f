// Stand-in for the mobile-ads SDK's load-failure callback that an interstitial's load callback holds.
package ads.internal;

import ads.models.AdError;

public interface AdLoadErrorListener {
    void onFailure(AdError error);
}
