/*
 * Serves LiteSdkInfo over Binder: code 1 replies with the version parcel, and code 2 replies with
 * the adapter creator as a binder. asInterface returns the local object when the binder lives in
 * this process, and wraps a remote binder in LiteSdkInfoProxy. A null binder gives null.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import internal.AdapterCreator;
import internal.BaseStub;
import internal.ParcelHelper;

public abstract class LiteSdkInfoStub extends BaseStub implements LiteSdkInfo {
  public LiteSdkInfoStub() {
    super("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
  }

  public static LiteSdkInfo asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    if (iInterface instanceof LiteSdkInfo) {
      return (LiteSdkInfo)iInterface;
    }
    return new LiteSdkInfoProxy(binder);
  }

  @Override
  public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
    if (i != 1) {
      if (i != 2) {
        return false;
      }
      AdapterCreator adapterCreator = getAdapterCreator();
      // writeNoException must precede the payload, because the caller reads the exception header
      // first.
      parcel2.writeNoException();
      ParcelHelper.writeBinderInterface(parcel2, adapterCreator);
    } else {
      LiteSdkVersion liteSdkVersion = getLiteSdkVersion();
      parcel2.writeNoException();
      ParcelHelper.writeTyped(parcel2, liteSdkVersion);
    }
    return true;
  }
}
