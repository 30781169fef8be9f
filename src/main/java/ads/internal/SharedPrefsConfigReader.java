/*
 * Config reader over SharedPreferences that still reads values stored under a different type than
 * the one asked for.
 */
package ads.internal;

import android.content.SharedPreferences;

public final class SharedPrefsConfigReader implements ConfigReader {
    public final SharedPreferences preferences;

    public SharedPrefsConfigReader(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public final Long getLong(String key, long defaultValue) {
        try {
            return preferences.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return (long) preferences.getInt(key, (int) defaultValue);
        }
    }

    @Override
    public final Double getDouble(String key, double defaultValue) {
        try {
            // Doubles are kept as floats, so precision is lost: a stored 0.1f comes back as
            // 0.10000000149011612.
            return (double) preferences.getFloat(key, (float) defaultValue);
        } catch (ClassCastException e) {
            // The string fallback must parse as a number, or Double.valueOf throws
            // NumberFormatException.
            return Double.valueOf(preferences.getString(key, String.valueOf(defaultValue)));
        }
    }

    @Override
    public final Boolean getBoolean(String key, boolean defaultValue) {
        try {
            return preferences.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            // Boolean.valueOf gives true only for the text true, in any letter case, and false for
            // anything else.
            return Boolean.valueOf(preferences.getString(key, String.valueOf(defaultValue)));
        }
    }
}
