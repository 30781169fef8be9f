/*
 * String-valued config flag of type 1 that reads its key from JSON, a Bundle or preferences,
 * falling back to getValue.
 */
package ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class StringFlag extends ConfigFlag {

    @Override
    public final Object readFromJson(JSONObject json) {
        return json.optString(key, (String) getValue());
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        // The Bundle key is the flag key behind a fixed prefix. containsKey is checked first, so a
        // key that is present with a null value yields null, not the default.
        return bundle.containsKey("com.google.android.gms.ads.flag.".concat(key))
                ? bundle.getString("com.google.android.gms.ads.flag.".concat(key))
                : (String) getValue();
    }

    @Override
    public final Object readFromPrefs(SharedPreferences prefs) {
        return prefs.getString(key, (String) getValue());
    }

    public StringFlag(String flagKey, String defaultValue, String testValue) {
        super(1, flagKey, defaultValue, testValue);
    }
}
