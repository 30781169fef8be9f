/*
 * Answers IAdLoader transactions by code. Code 1 forwards the request to loadAd. Codes 2 and 4
 * reply with a null string and code 3 with zero. Code 5 logs that the lightweight SDK needs
 * current Play services and posts AdCallbackRunnable kind 0. Unknown codes return false. Codes 1
 * and 5 cast this to v1_2, so only a v1_2 can serve them.
 */
package ads.client;

import android.os.Parcel;

import ads.internal.b_2;
import ads.internal.c_2;
import ads.client.j2_2;
import ads.client.v1_2;

/**
 * A remote AdLoader.
 */
public abstract class AdLoaderStub extends b_2 implements AdLoader {
    /**
     * Constructs a new Stub.
     */
    public AdLoaderStub() {
      super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean v(int i, Parcel parcel, Parcel parcel2) {
      switch (i) {
        case 1:
          final j2_2 adRequestParcel = c_2.a(parcel, j2_2.CREATOR); 
      	  c_2.b(parcel);
          ((v1_2) this).loadAd(adRequestParcel);
          break;
        case 2:
          parcel2.writeNoException();
          parcel2.writeString(null);
          return true;
        case 3:
        	parcel2.writeNoException();
        	parcel2.writeInt(0);
        	return true;
        case 4:
          parcel2.writeNoException();
          parcel2.writeString(null);
          return true;
        case 5:
          // The request and the int that follows are read only to consume them; their values go
          // unused.
          c_2.a(parcel, j2_2.CREATOR);
          parcel.readInt();
          c_2.b(parcel);
          final v1_2 loader = (v1_2) this;
          String error="This app is using a lightweight version of the Google Mobile Ads" + " SDK that requires the latest Google Play services to be installed," + " but Google Play services is either missing or out of date.";
   	      u3.h_2.c(error);
   	      // Kind 0 runs later on the handler in u3.e_2.a and calls this loader's listener, if one
   	      // is set.
   	      u3.e_2.a.post(new AdCallbackRunnable(loader,0));
          break;
          
        default:
          return false;
      }
      // Codes 1 and 5 share this empty reply; codes 2 to 4 write their own reply and return early.
      parcel2.writeNoException();
      return true;
    }
}
