// Stand-in for the mobile-ads SDK's MediationInterstitialListener.
package listeners;

public interface InterstitialAdListener {
}
