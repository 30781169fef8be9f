// Stand-in for the mobile-ads SDK's public AdRequest as the interstitial takes it; no settings are kept.
package ads.client;

public class AdRequest {
}
