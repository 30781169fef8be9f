/*
 * Sends startTest over the IOutOfContextTester binder as transaction 1. It writes the string first
 * and then the two handles with c_2.e, so the receiver must read them in that order.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import ads.internal.c_2;

public final class OutOfContextTesterProxy extends ads.internal.a_2 implements
        OutOfContextTester {

    public OutOfContextTesterProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.client.IOutOfContextTester", 0);
    }

    @Override
    public final void startTest(String ad, o4.a_2 frameLayout, o4.a_2 gestureDetector) {
      Parcel parcel = B();
      parcel.writeString(ad);
      c_2.e(parcel, frameLayout);
      c_2.e(parcel, gestureDetector);
      u1(1, parcel);
    }
  }
