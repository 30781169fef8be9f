/*
 * Client side of the IAdLoader binder. loadAd writes the request into a parcel from B() with c_2.c
 * and sends it as transaction 1, which AdLoaderStub treats as loadAd.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import ads.internal.a_2;
import ads.internal.c_2;
import ads.client.j2_2;

/**
 * Binder proxy for the remote IAdLoader interface.
 */
public final class AdLoaderProxy extends a_2 implements
        AdLoader {
  public AdLoaderProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.client.IAdLoader", 0);
  }
  
  @Override
  public final void loadAd(j2_2 adRequestParcel) {
    Parcel parcel = B();
    c_2.c(parcel, adRequestParcel);
    u1(1, parcel);
  }
}
