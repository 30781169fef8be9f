/*
 * Base for typed configuration flags, each holding a key with a normal default and a test-mode
 * default. Constructing any flag registers it in the shared flag registry, so FlagsHolder.instance
 * must exist before the first flag is made. Subclasses read a value from JSON, a Bundle or
 * SharedPreferences, and getValue supplies the fallback, choosing it by the current test-mode
 * setting.
 */
package ads.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

import ads.client.FlagsHolder;

public abstract class ConfigFlag {
    public final int flagType;
    public final String key;
    public final Object defaultValue;
    public final Object testDefaultValue;

    /**
     * Besides the registration the constructor does for every flag, this flag is also added to the
     * experiments list, so it appears in both lists.
     */
    public static ConfigFlag createExperimentIdFlag() {
        StringFlag flag = new StringFlag("gads:sdk_core_constants:experiment_id", null, null);
        FlagsHolder.instance.registry.experiments.add(flag);
        return flag;
    }

    /**
     * The only factory that lets the caller choose flagType; the others leave it to the subclass
     * constructor.
     */
    public static ConfigFlag createBooleanFlag(int flagType,
                                               String key,
                                               Boolean defaultValue,
                                               Boolean testValue) {
        return new BooleanFlag(flagType, key, defaultValue, testValue);
    }

    public static ConfigFlag createFloatFlag(String key,
                                             float defaultValue,
                                             float testValue) {
        return new FloatFlag(key, defaultValue, testValue);
    }

    public static ConfigFlag createIntFlag(String key,
                                           int defaultValue,
                                           int testValue) {
        return new IntFlag(key, defaultValue, testValue);
    }

    public static ConfigFlag createLongFlag(String key,
                                            long defaultValue,
                                            long testValue) {
        return new LongFlag(key, defaultValue, testValue);
    }

    public static ConfigFlag createStringFlag(String key,
                                              String defaultValue,
                                              String testValue) {
        return new StringFlag(key, defaultValue, testValue);
    }

    public abstract Object readFromJson(JSONObject json);

    public abstract Object readFromBundle(Bundle bundle);

    public abstract Object readFromPrefs(SharedPreferences prefs);

    public final Object getValue() {
        // The choice is made at call time, not at construction, so toggling test mode changes the
        // fallback every reader uses afterwards.
        return FlagsHolder.instance.settings.testMode ? testDefaultValue : defaultValue;
    }

    public ConfigFlag(int flagType,
                      String key,
                      Object defaultValue,
                      Object testDefaultValue) {
        this.flagType = flagType;
        this.key = key;
        this.defaultValue = defaultValue;
        this.testDefaultValue = testDefaultValue;
        FlagsHolder.instance.registry.flags.add(this);
    }
}
