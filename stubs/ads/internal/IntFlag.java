// Stand-in for the mobile-ads SDK's int ConfigFlag (sibling of StringFlag): each reader falls back to getValue() when the key is absent.
package ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class IntFlag extends ConfigFlag {
    public IntFlag(String key, int defaultValue, int testValue) {
        super(1, key, defaultValue, testValue);
    }

    @Override
    public Object readFromJson(JSONObject json) {
        return json.optInt(key, (Integer) getValue());
    }

    @Override
    public Object readFromBundle(Bundle bundle) {
        String bundleKey = "com.google.android.gms.ads.flag.".concat(key);
        return bundle.containsKey(bundleKey) ? bundle.getInt(bundleKey) : (Integer) getValue();
    }

    @Override
    public Object readFromPrefs(SharedPreferences prefs) {
        return prefs.getInt(key, (Integer) getValue());
    }
}
