/*
 * Full-screen interstitial ad that forwards show, callback, immersive-mode and load calls to a
 * remote ad object built at construction. The constructor pulls the shared ad services, builds the
 * ad through AdResumableBuilder and keeps the context, so later load requests can be built from
 * it. Each forwarding method does nothing when the ad is null, and it logs any RemoteException
 * instead of throwing it.
 */
package ads.internal;

import android.content.Context;
import android.os.RemoteException;

import androidx.activity.result.d_2;

import java.util.Objects;

import ads.base.FullScreenAdBase;
import ads.callbacks.FullScreenContentCallback;
import ads.callbacks.ResultContainer;
import ads.client.AdRequest;
import ads.client.AdLoadCallbackImpl;
import ads.client.AdResumable;
import ads.client.AdResumableBuilder;
import ads.client.AdServices;
import ads.client.AdSize;
import ads.client.FullScreenContentCallbackAdapter;
import ads.client.MobileAdsHolder;
import ads.client.VideoController;
import ads.log.AdLog;
import ads.models.AdError;
import ads.wrapper.ObjectWrapperImpl;

public final class InterstitialAdWrapper extends FullScreenAdBase {
    public final AdSize adSizeHolder;
    public final Context context;
    public final AdResumable ad;

    public InterstitialAdWrapper(Context context, String adUnitId) {
        this.context = context;
        this.adSizeHolder = AdSize.DEFAULT;

        AdServices services = MobileAdsHolder.instance.adServices;
        VideoController videoController = new VideoController();
        AdRequestResult requestResult = new AdRequestResult();

        // MobileAdsHolder must have its ad services set before any interstitial is created, or
        // this line throws NullPointerException.
        Objects.requireNonNull(services);
        this.ad =
                (AdResumable) new AdResumableBuilder(services, context, videoController, adUnitId, requestResult)
                        .create(context, false);
    }

    @Override
    public final void show() {
        // Logged on every call, because show always passes a wrapped null activity and the remote
        // side falls back to the context given at load time.
        AdLog.logInfo(
                "The activity for show is null, "
                        + "will proceed with show using the context provided when loading the ad.");
        try {
            if (ad != null) {
                ad.show(new ObjectWrapperImpl<>(null));
            }
        } catch (RemoteException remoteException) {
            AdLog.logError(remoteException);
        }
    }

    @Override
    public final void setFullScreenContentCallback(
            FullScreenContentCallback fullScreenContentCallback) {
        try {
            if (ad != null) {
                ad.setFullScreenContentCallback(new FullScreenContentCallbackAdapter(fullScreenContentCallback));
            }
        } catch (RemoteException remoteException) {
            AdLog.logError(remoteException);
        }
    }

    @Override
    public final void setImmersiveMode(boolean immersiveModeEnabled) {
        try {
            if (ad != null) {
                ad.setImmersiveMode(immersiveModeEnabled);
            }
        } catch (RemoteException remoteException) {
            AdLog.logError(remoteException);
        }
    }

    public final void loadAd(AdRequest adRequest, d_2 adLoadCallback) {
        try {
            if (ad != null) {
                // The request is built from the stored context and the default ad size. The result
                // reaches the caller through AdLoadCallbackImpl, which also receives this wrapper.
                ad.loadAd(
                        adSizeHolder.createRequest(context, adRequest),
                        new AdLoadCallbackImpl(adLoadCallback, this));
            }
        } catch (RemoteException remoteException) {
            AdLog.logError(remoteException);
            // A failed remote call reaches the caller's failure listener as an internal error with
            // code 0 instead of as an exception.
            AdError adError =
                    new AdError(
                            0,
                            "Internal Error.",
                            "com.google.android.gms.ads",
                            /* underlyingError= */ null,
                            /* responseInfo= */ null);
            ((AdLoadErrorListener) ((ResultContainer) adLoadCallback).callback).onFailure(adError);
        }
    }
}
