// Stand-in for the mobile-ads SDK's process-wide flag holder: the registry every ConfigFlag joins and the test-mode setting.
package ads.client;

import ads.internal.FlagRegistry;

public final class FlagsHolder {
    public static final FlagsHolder instance = new FlagsHolder();

    public final FlagRegistry registry = new FlagRegistry();
    public final Settings settings = new Settings();

    public static final class Settings {
        public boolean testMode;
    }
}
