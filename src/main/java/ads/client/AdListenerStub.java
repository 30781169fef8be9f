/*
 * Receives ad lifecycle events over Binder and forwards each transaction code to the
 * AdEventCallback held in AdListenerImpl's listener field. Codes 1 and 4 to 8 map to the closed,
 * loaded, opened, clicked, impression and load-failed callbacks. Codes 2, 3 and 9 are acknowledged
 * without a callback. Every handled code ends with an empty success reply, and unknown codes
 * return false.
 */
package ads.client;

import android.os.Parcel;

import ads.AdEventCallback;
import internal.BaseStub;
import internal.ParcelHelper;

public abstract class AdListenerStub extends BaseStub implements AdListener {
  public AdListenerStub() {
    super("com.google.android.gms.ads.internal.client.IAdListener");
  }

  @Override
  public final boolean onTransact(int n, Parcel data, Parcel reply) {
    // Each event case casts this to AdListenerImpl to reach its listener. A null listener drops
    // the event, but the success reply is still written.
    switch(n) {
      default :
        return false;
      case 9 :
      case 3 :
        break;
      case 8 :
        // Code 8's payload is read and checked for trailing data even when no listener will use
        // it.
        AdResponseParcel response = ParcelHelper.readTyped(data, AdResponseParcel.CREATOR);
        ParcelHelper.checkEnd(data);
        AdEventCallback callback = ((AdListenerImpl)this).listener;
        if (callback != null) {
          callback.onLoadFailed(response.toLoadError());
        }
        break;
      case 7 :
        callback = ((AdListenerImpl)this).listener;
        if (callback != null) {
          callback.onImpression();
        }
        break;
      case 6 :
        callback = ((AdListenerImpl)this).listener;
        if (callback != null) {
          callback.onClicked();
        }
        break;
      case 5 :
        callback = ((AdListenerImpl)this).listener;
        if (callback != null) {
          callback.onOpened();
        }
        break;
      case 4 :
        callback = ((AdListenerImpl)this).listener;
        if (callback != null) {
          callback.onLoaded();
        }
        break;
      case 2 :
        // Code 2's single int is read only to consume it.
        data.readInt();
        ParcelHelper.checkEnd(data);
        break;
      case 1 :
        callback = ((AdListenerImpl)this).listener;
        if (callback != null) {
          callback.onClosed();
        }
    }

    reply.writeNoException();
    return true;
  }
}
