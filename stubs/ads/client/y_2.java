// Stand-in for the mobile-ads SDK's IAdLoaderBuilder (obfuscated names): t0 sets the ad listener, c builds the loader.
package ads.client;

import ads.internal.f0_2;
import ads.internal.s0_2;
import ads.internal.t0;
import ads.internal.v0_2;

public abstract class y_2 {
    public abstract void d0(v0_2 value);

    public abstract void B0(f0_2 value);

    public abstract void D0(String name, t0 first, s0_2 second);

    public abstract AdLoader c();

    public abstract void t0(r_2 listener);
}
