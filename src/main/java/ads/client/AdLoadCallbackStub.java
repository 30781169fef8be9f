/*
 * Handles the two load-result transactions for an interstitial ad and routes them through the
 * InterstitialLoadCallback stored on AdLoadCallbackImpl. Code 2 reads an AdResponseParcel and
 * reports it to the listener bridge as a load failure. Code 1 takes the ad already held on the
 * impl, installs it on the adapter and reports success. Both codes need loadCallback to be set,
 * and success also needs loadedAd. Otherwise the transaction is acknowledged with no callback.
 */
package ads.client;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.common.internal.Preconditions;

import ads.AdLoadError;
import interstitial.FullScreenAd;
import internal.BaseStub;
import internal.InterstitialListenerBridge;
import internal.ParcelHelper;
import listeners.InterstitialAdListener;
import mediation.InterstitialContentCallback;
import mediation.InterstitialLoadCallback;
import util.SdkLog;

public abstract class AdLoadCallbackStub extends BaseStub implements AdSizeParams {

  public AdLoadCallbackStub() {
    super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
  }

  @Override
  public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2) {
    AdLoadCallbackImpl impl;
    if (n != 1) {
      if (n != 2) {
        return false;
      }
      final AdResponseParcel adResponseParcel = ParcelHelper.readTyped(parcel, AdResponseParcel.CREATOR);
      ParcelHelper.checkEnd(parcel);
      impl = (AdLoadCallbackImpl) this;
      final androidx.activity.result.d_2 loadCallback = impl.loadCallback;
      if (loadCallback != null) {
        final AdLoadError error = adResponseParcel.toLoadError();
        ((InterstitialListenerBridge) ((InterstitialLoadCallback) loadCallback).listener).onAdFailedToLoad(error);
      }
    } else {
      impl = (AdLoadCallbackImpl) this;
      final androidx.activity.result.d_2 loadCallback = impl.loadCallback;
      if (loadCallback != null) {
        final Object loadedAd = impl.loadedAd;
        if (loadedAd != null) {
          final InterstitialLoadCallback callback = (InterstitialLoadCallback) loadCallback;
          final AbstractAdViewAdapter adapter = callback.adapter;
          // The adapter keeps the ad, and a content callback built from the same adapter and
          // listener is attached before onAdLoaded is sent.
          final FullScreenAd ad = adapter.mInterstitialAd = (FullScreenAd) loadedAd;
          final InterstitialAdListener listener = callback.listener;
          ad.setContentCallback(new InterstitialContentCallback(adapter, listener));
          final InterstitialListenerBridge bridge = (InterstitialListenerBridge) callback.listener;
          // The main-thread check runs before the delegate call. A RemoteException from the
          // delegate is only logged, and the reply is still written.
          Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
          SdkLog.debug("Adapter called onAdLoaded.");
          try {
            bridge.delegate.onAdLoaded();
          } catch (RemoteException remoteException) {
            SdkLog.error(remoteException);
          }
        }
      }
    }
    parcel2.writeNoException();
    return true;
  }

}
