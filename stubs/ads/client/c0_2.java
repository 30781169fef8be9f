// Stand-in for the mobile-ads SDK's IAdManager binder stub (obfuscated name) that NoOpAdManager fills in.
package ads.client;

import internal.BaseStub;

public abstract class c0_2 extends BaseStub implements d0_2 {
    public c0_2() {
        super("com.google.android.gms.ads.internal.client.IAdManager");
    }
}
