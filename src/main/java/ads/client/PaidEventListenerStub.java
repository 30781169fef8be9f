/*
 * Handles IOnPaidEventListener transactions for its a2_2 subclass. Code 1 parses a p2_2 and calls
 * a() on the held listener when one is set. Code 2 reports whether no listener is held. Other
 * codes return false.
 */
package ads.client;

import android.os.Parcel;

import ads.internal.b_2;
import ads.internal.c_2;
import ads.client.a2_2;
import ads.client.p2_2;

public abstract class PaidEventListenerStub extends b_2 implements PaidEventListener {
    public PaidEventListenerStub() {
      super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override
    public final boolean v(int i, Parcel parcel, Parcel parcel2) {
      switch (i) {
      case 1:
        p2_2 versionInfoParcel = c_2.a(parcel, p2_2.CREATOR);
        c_2.b(parcel);
        // The cast means this stub works only when the object is an a2_2.
        n3.m_2 listener = ((a2_2) this).a;
        if (listener != null) {
            // dereferences the parsed value, so a missing one fails here
            int code = versionInfoParcel.m;
            listener.a();
        }
        parcel2.writeNoException();
        break;
      case 2:
        boolean noListener = ((a2_2) this).a == null;
        parcel2.writeNoException();
        // Replies 1 when no listener is held and 0 when one is.
        parcel2.writeInt(noListener ? 1 : 0);
        break;
      default:
        return false;
      }
      return true;
    }
}
