// Stand-in for the mobile-ads SDK's banner controller under its obfuscated name (BaseAdView's field l): i is the remote ad manager.
package ads.client;

public final class p1_2 {
    public d0_2 i;
}
