// Stand-in for the mobile-ads SDK's IAdListener under its obfuscated name: d1 tells of a failed load.
package ads.client;

public interface r_2 {
    void d1();
}
