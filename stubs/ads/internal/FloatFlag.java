// Stand-in for the mobile-ads SDK's float ConfigFlag (sibling of StringFlag): each reader falls back to getValue() when the key is absent.
package ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FloatFlag extends ConfigFlag {
    public FloatFlag(String key, float defaultValue, float testValue) {
        super(1, key, defaultValue, testValue);
    }

    @Override
    public Object readFromJson(JSONObject json) {
        return (float) json.optDouble(key, (Float) getValue());
    }

    @Override
    public Object readFromBundle(Bundle bundle) {
        String bundleKey = "com.google.android.gms.ads.flag.".concat(key);
        return bundle.containsKey(bundleKey) ? bundle.getFloat(bundleKey) : (Float) getValue();
    }

    @Override
    public Object readFromPrefs(SharedPreferences prefs) {
        return prefs.getFloat(key, (Float) getValue());
    }
}
