// Stand-in for the mobile-ads SDK's feature flags that the mediation stub reads; off unless set.
package ads.internal;

public final class FeatureFlags {
    public static final ConfigFlag appOpenAdFormat = ConfigFlag.createBooleanFlag(1, "gads:app_open_ad_format:enabled", false, false);

    private FeatureFlags() {
    }
}
