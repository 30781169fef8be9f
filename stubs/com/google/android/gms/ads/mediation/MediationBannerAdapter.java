// Stand-in for the mobile-ads SDK's MediationBannerAdapter as the mediation stub uses it: the adapter's banner view.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAdapter {
    View getBannerView();
}
