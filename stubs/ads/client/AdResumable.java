// Stand-in for the mobile-ads SDK's IAdManager interface: the remote ad behind a banner or an interstitial; each call may fail with RemoteException.
package ads.client;

import android.os.RemoteException;

import ads.wrapper.ObjectWrapper;
import dynamic.WrappedObject;
import internal.PaidEventListenerAdapter;

public interface AdResumable {
    AdRequestInfoParcel getAdRequest() throws RemoteException;

    void setAdSize(AdRequestInfoParcel size) throws RemoteException;

    String getAdUnitId() throws RemoteException;

    void setAdListener(AdListener listener) throws RemoteException;

    void setAppEventListener(AppEventListenerImpl listener) throws RemoteException;

    void setPaidEventListener(PaidEventListenerAdapter listener) throws RemoteException;

    void setAdMetadataListener(AdEventParcel listener) throws RemoteException;

    void setRewardedListener(RewardedListenerImpl listener) throws RemoteException;

    void setManualImpressionsEnabled(boolean enabled) throws RemoteException;

    WrappedObject getView() throws RemoteException;

    void loadAdRequest(AdRequestParcel request) throws RemoteException;

    void loadAd(AdRequestParcel request, AdLoadCallbackImpl callback) throws RemoteException;

    void show(ObjectWrapper activity) throws RemoteException;

    void setFullScreenContentCallback(FullScreenContentCallbackAdapter callback) throws RemoteException;

    void setImmersiveMode(boolean enabled) throws RemoteException;
}
