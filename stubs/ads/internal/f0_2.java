// Stand-in for a parameter type of the mobile-ads SDK's IAdLoaderBuilder (obfuscated name); the no-op builder ignores it.
package ads.internal;

public interface f0_2 {
}
