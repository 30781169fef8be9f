// Stand-in for the mobile-ads SDK's IMediationAdapter implementation around one mediation adapter: holds the adapter and what the transactions store; this build sends no mediated requests.
package ads.internal;

import android.os.Bundle;

import ads.client.AdRequestParcel;
import ads.wrapper.ObjectWrapper;
import client.AdSizeParcel;

public final class MediationAdapterImpl extends MediationAdapterStub {
    public final Object adapter;
    public ObjectWrapper contextWrapper;
    public ContextReceiver receiver;
    public NativeAdHolder nativeHolder;
    public String mediationExtra;

    public MediationAdapterImpl(Object adapter) {
        this.adapter = adapter;
    }

    public static boolean isTestMode(AdRequestParcel request) {
        return false;
    }

    /** The id the SDK passed with the request, when there is one. */
    public static String resolveRequestId(String requestParams, AdRequestParcel request) {
        return requestParams;
    }

    public Bundle buildAdapterExtras(String requestParams, AdRequestParcel request, String extraParams) {
        return new Bundle();
    }

    public Bundle buildCustomTargeting(AdRequestParcel request) {
        return request.extras != null ? request.extras : new Bundle();
    }

    public void requestBannerAd(ObjectWrapper context, AdSizeParcel size, AdRequestParcel request, String requestParams, String extraParams, MediationAdapterListener listener) {
    }

    public void requestInterstitialAd(ObjectWrapper context, AdRequestParcel request, String requestParams, String extraParams, MediationAdapterListener listener) {
    }

    public void requestRewardedAd(ObjectWrapper context, AdRequestParcel request, String requestParams, MediationAdapterListener listener) {
    }

    public void loadRewardedAd(AdRequestParcel request, String requestParams) {
    }

    public void displayAd() {
    }
}
