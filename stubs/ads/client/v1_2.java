// Stand-in for the mobile-ads SDK's no-op ad loader (obfuscated name), used when Google Play services is missing: a load only posts the failure to the builder's listener.
package ads.client;

public final class v1_2 extends AdLoaderStub {
    public final NoOpAdLoaderBuilder a;

    public v1_2(NoOpAdLoaderBuilder builder) {
        this.a = builder;
    }

    @Override
    public void loadAd(j2_2 request) {
        u3.e_2.a.post(new AdCallbackRunnable(this, 0));
    }
}
