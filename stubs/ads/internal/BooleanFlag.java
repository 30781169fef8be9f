// Stand-in for the mobile-ads SDK's Boolean ConfigFlag (sibling of StringFlag): each reader falls back to getValue() when the key is absent.
package ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class BooleanFlag extends ConfigFlag {
    public BooleanFlag(int flagType, String key, Boolean defaultValue, Boolean testValue) {
        super(flagType, key, defaultValue, testValue);
    }

    @Override
    public Object readFromJson(JSONObject json) {
        return json.optBoolean(key, (Boolean) getValue());
    }

    @Override
    public Object readFromBundle(Bundle bundle) {
        String bundleKey = "com.google.android.gms.ads.flag.".concat(key);
        return bundle.containsKey(bundleKey) ? bundle.getBoolean(bundleKey) : (Boolean) getValue();
    }

    @Override
    public Object readFromPrefs(SharedPreferences prefs) {
        return prefs.getBoolean(key, (Boolean) getValue());
    }
}
