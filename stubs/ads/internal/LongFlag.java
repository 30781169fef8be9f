// Stand-in for the mobile-ads SDK's long ConfigFlag (sibling of StringFlag): each reader falls back to getValue() when the key is absent.
package ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class LongFlag extends ConfigFlag {
    public LongFlag(String key, long defaultValue, long testValue) {
        super(1, key, defaultValue, testValue);
    }

    @Override
    public Object readFromJson(JSONObject json) {
        return json.optLong(key, (Long) getValue());
    }

    @Override
    public Object readFromBundle(Bundle bundle) {
        String bundleKey = "com.google.android.gms.ads.flag.".concat(key);
        return bundle.containsKey(bundleKey) ? bundle.getLong(bundleKey) : (Long) getValue();
    }

    @Override
    public Object readFromPrefs(SharedPreferences prefs) {
        return prefs.getLong(key, (Long) getValue());
    }
}
