/*
 * Answers every ad call without loading anything. H0 logs a fixed explanation, posts a
 * TimeoutRunnable built with this manager and returns false. Every getter here returns null, and
 * every other setter or action does nothing. b1 is the only setter that stores its argument.
 */
package ads.client;

import ads.client.c0_2;
import ads.client.c1_2;
import ads.client.d2_2;
import ads.client.f1_2;
import ads.client.j0_2;
import ads.client.j2_2;
import ads.client.n2_2;
import ads.client.o0_2;
import ads.client.o_2;
import ads.client.r_2;
import ads.client.t_2;
import u3.e_2;

/**
 * Used when Google Play services is missing or out of date: loading only reports a failure.
 */
public final class NoOpAdManager extends c0_2 {
	
	/**
	 * Set by b1. The posted TimeoutRunnable reads it only when it runs, so a listener set just
	 * after H0 is still notified.
	 */
	public r_2 adListener;
	
	/**
	 * adRequestParcel is never read, and no request is made for any input.
	 */
	@Override
    public final boolean H0(j2_2 adRequestParcel) {
      String error = "This app is using a lightweight version of the Google Mobile Ads" +
          " SDK that requires the latest Google Play services to be installed," +
          " but Google Play services is either missing or out of date.";
      u3.h_2.c(error);
      // The runnable is handed to e_2.a rather than run here, and H0 returns false right after.
      e_2.a.post(new TimeoutRunnable(this,0));
      return false;
    }

    @Override
    public final n2_2 j() {
      return null;
    }

    @Override
    public final void y() {
    }

    @Override
    public final String t() {
      return null;
    }

    @Override
    public final void s() {
      return;
    }
    
    @Override
    public final void j0(n2_2 videoController) {
    }
    
    @Override
    public final void i1(boolean flag) {
    }

    /**
     * Replaces any earlier listener; null is stored as given.
     */
    @Override
    public final void b1(r_2 adListener) {
    	this.adListener = adListener;
    }
    

    @Override
    public final c1_2 i() {
      return null;
    }
    
    @Override
    public final void D() {
    }
    
    @Override
    public final void G(d2_2 adEventParcel) {
    }
    
    @Override
    public final void J0(o_2 readyCallback) {
    }

    @Override
    public final void N(boolean isForeground) {
    }

    @Override
    public final void N0(j0_2 adOptions) {
    }

    @Override
    public final void O0(j2_2 adRequestParcel, t_2 adSize) {
    }
    
    @Override
    public final void L0(o4.a_2 wrapper) {
    }
    
    @Override
    public final void e0(o0_2 callback) {
    }
    
	@Override
	public final f1_2 k() { return null; }

	@Override
	public final void p1(PaidEventListener listener) {}

	@Override
	public final o4.a_2 m() {
		return null;
	}
}
