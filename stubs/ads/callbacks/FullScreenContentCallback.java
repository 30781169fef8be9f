// Stand-in for the mobile-ads SDK's public FullScreenContentCallback.
package ads.callbacks;

public class FullScreenContentCallback {
}
