// Stand-in for the mobile-ads SDK's inner ad request (what a banner's loadAd hands to its controller); no settings are kept.
package ads.client;

public class AdLoaderParams {
}
