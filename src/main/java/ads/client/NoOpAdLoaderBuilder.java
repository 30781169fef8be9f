package ads.client;

import ads.internal.f0_2;
import ads.internal.s0_2;
import ads.internal.t0;
import ads.internal.v0_2;
import ads.client.r_2;
import ads.client.v1_2;
import ads.client.y_2;

/**
 * Creates ad loaders; apart from the listener, its settings are ignored.
 */
public final class NoOpAdLoaderBuilder extends y_2 {
	public r_2 adListener;
	@Override
	public final void d0(v0_2 value) { }
	@Override
	public final void B0(f0_2 value) { }
	@Override
	public final void D0(String s, t0 first, s0_2 second) { }

	@Override
	public final AdLoader c() {
		// Returns a new v1_2 on each call. It reads adListener from this builder when it notifies,
		// so a listener set later is still used.
		return new v1_2(this);
    }
	@Override
	public final void t0(r_2 listener) {
    	// The listener is the only setting that is kept.
    	adListener = listener;
      }
}
