// Stand-in for the mobile-ads SDK's typed config reader (SharedPrefsConfigReader is one).
package ads.internal;

public interface ConfigReader {
    String getString(String key, String defaultValue);

    Long getLong(String key, long defaultValue);

    Double getDouble(String key, double defaultValue);

    Boolean getBoolean(String key, boolean defaultValue);
}
