// Stand-in for the mobile-ads SDK's MediationNativeAdapter as the mediation stub calls it.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

import ads.internal.NativeAdHolder;
import ads.internal.NativeMediationOptions;

public interface MediationNativeAdapter {
    void requestNativeAd(Context context, NativeAdHolder listener, Bundle serverParameters, NativeMediationOptions request, Bundle mediationExtras);
}
