// Stand-in: the banner's name for the process-wide holder of the client factory (MobileAdsHolder).
package ads.client;

public final class AdsInitializer {
    public static final AdsInitializer instance = new AdsInitializer();

    public final AdServices requestFactory = MobileAdsHolder.instance.adServices;
}
