// Stand-in for a parameter or result type of the mobile-ads SDK's IAdManager (obfuscated name); the no-op manager never uses its members.
package ads.client;

public interface t_2 {
}
