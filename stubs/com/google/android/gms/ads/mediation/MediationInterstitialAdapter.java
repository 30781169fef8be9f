// Stand-in for the mobile-ads SDK's MediationInterstitialAdapter (only type-checked by the mediation stub).
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
