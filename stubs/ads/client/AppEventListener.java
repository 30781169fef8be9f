// Stand-in for the mobile-ads SDK's public AppEventListener (app events of an Ad Manager banner).
package ads.client;

public interface AppEventListener {
}
