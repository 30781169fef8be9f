// Stand-in for the mobile-ads SDK's flag store: reads a ConfigFlag's value (its default, or its test default in test mode).
package ads.client;

import ads.internal.ConfigFlag;

public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();

    public final Reader reader = new Reader();

    public static final class Reader {
        public Object read(Object flag) {
            return ((ConfigFlag) flag).getValue();
        }
    }
}
