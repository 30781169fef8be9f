// Stand-in for the mobile-ads SDK's process-wide holder of the client factory.
package ads.client;

public final class MobileAdsHolder {
    public static final MobileAdsHolder instance = new MobileAdsHolder();

    public final AdServices adServices = new AdServices();
}
