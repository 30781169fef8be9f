// Stand-in for the mobile-ads SDK's ad load callback base (InterstitialAdLoadCallback), left by the shrinker under this package and name.
package androidx.activity.result;

public abstract class d_2 {
}
