// Stand-in for the mobile-ads SDK's provider of the stored app settings JSON.
package ads.internal;

public interface SettingsProvider {
    Object getAppSettingsJson();
}
