// Stand-in for the mobile-ads SDK's mediation Adapter: the loads, initialization and versions the mediation stub asks of it.
package adapters;

import android.content.Context;

import java.util.List;

import ads.internal.AppOpenListener;
import ads.internal.InterscrollerListener;
import ads.internal.NativeAdListener;
import ads.internal.NativeMapperListener;
import ads.internal.RewardedInterstitialListener;
import config.AdapterInitConfig;
import initialization.InitCallbackWrapper;

public interface MediationAdapter {
    void initialize(Context context, InitCallbackWrapper callback, List<AdapterInitConfig> configurations);

    /**
     * Returns Object in this stub; the SDK's Adapter returns a VersionInfo here and from
     * getSDKVersionInfo().
     */
    Object getVersionInfo();

    Object getSDKVersionInfo();

    void loadNativeAdMapper(NativeAdRequest request, NativeMapperListener callback);

    void loadNativeAd(NativeAdRequest request, NativeAdListener callback);

    void loadRewardedInterstitialAd(RewardedInterstitialRequest request, RewardedInterstitialListener callback);

    void loadInterscrollerAd(InterscrollerRequest request, InterscrollerListener callback);

    void loadAppOpenAd(AppOpenRequest request, AppOpenListener callback);
}
