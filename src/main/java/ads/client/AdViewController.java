/*
 * Drives a banner container. Setters record listeners, sizes and the ad unit id. loadAd builds the
 * client ad on first use, attaches its view and sends a request. The getters read from the live ad
 * when one exists. The clientAd field is the shared state: while it is null, loadAd needs adSizes
 * and adUnitId to be set first. Remote failures in every call here are logged through SdkLog and
 * not rethrown.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.AdEventCallback;
import ads.AdMetadata;
import ads.AdMetadataListener;
import ads.AdSize;
import ads.RewardedListener;
import dynamic.WrappedObject;
import dynamic.WrapperUtil;
import events.PaidEventListener;
import ads.internal.AdRequestResult;
import internal.Flags;
import internal.PaidEventListenerAdapter;
import internal.ViewFlags;
import util.SdkLog;
import util.UiHandlers;

/**
 * Holds the banner's settings until an ad exists, then forwards each change to it. Settings made
 * before the first load are applied when loadAd creates the ad.
 */
public final class AdViewController {
    public final AdMetadata adMetadata;
    public AdMetadataListener adMetadataListener;
    public AdSize[] adSizes;
    public String adUnitId;
    public PaidEventListener paidEventListener;
    public RewardedListener rewardedListener;
    public AppEventListener appEventListener;
    public AdEventCallback adListener;
    /**
     * Passed only to BannerAdCreator when a non-search ad is created.
     */
    public final AdRequestResult requestOptions;
    public final ViewGroup container;
    /**
     * A value of 1 turns on alternateSizeMode in createAdRequest; 0 and every other value leave it
     * off.
     */
    public int sizeMode;

    /**
     * Copied to the ad only when loadAd creates it.
     */
    public boolean manualImpressionsEnabled;

    /**
     * Null until the first loadAd. Once set, later loads reuse it and skip creation.
     */
    public AdResumable clientAd;

    public final AdViewCallback callback;
    public final AdFactory adFactory;

    public AdViewController(ViewGroup container) {
        this.requestOptions = new AdRequestResult();
        this.adMetadata = new AdMetadata();
        this.callback = new AdViewCallback(this);
        this.container = container;
        this.adFactory = AdFactory.DEFAULT;
        this.clientAd = null;
        new AtomicBoolean(false);

        this.sizeMode = 0;
    }

    /**
     * Prefers the live ad's current request dimensions. It falls back to the first entry of
     * adSizes when there is no ad, the ad has no request, or the remote call fails. It returns
     * null when sizes were never set.
     */
    public final AdSize getAdSize() {
        try {
            AdRequestInfoParcel request = null;
            AdResumable ad = clientAd;

            if (ad != null) {
                request = ad.getAdRequest();

                if (request != null) {
                    return new AdSize(request.width, request.height, request.format);
                }
            }
        } catch (RemoteException e) {
            SdkLog.error(e);
        }

        if (adSizes != null) {
            return adSizes[0];
        } else {
            return null;
        }
    }

    /**
     * The first successful remote read is cached in adUnitId, so later calls skip the remote call.
     * With no ad and no id set, it returns null.
     */
    public final String getAdUnitId() {
        if (adUnitId == null) {
            AdResumable ad = clientAd;
            if (ad != null) {
                try {
                    adUnitId = ad.getAdUnitId();
                } catch (RemoteException e) {
                    SdkLog.error(e);
                }
            }
        }

        return adUnitId;
    }

    public final void loadAd(final AdLoaderParams adRequest) {
        try {
            // A format of search_v2 picks SearchAdCreator; any other format picks BannerAdCreator,
            // which also receives requestOptions.
            if (clientAd == null) {
                if (adSizes == null || adUnitId == null) {
                    throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
                }

                final Context context = container.getContext();
                AdRequestInfoParcel request = createAdRequest(context, adSizes, sizeMode);
                clientAd = (AdResumable) ("search_v2".equals(request.format) ?
                            new SearchAdCreator(AdsInitializer.instance.requestFactory, context, request, adUnitId).create(context, false) :
                            new BannerAdCreator(AdsInitializer.instance.requestFactory, context, request, adUnitId, requestOptions).create(context, false)
                );

                // Listeners recorded before the first load are attached here. The ad listener
                // wraps callback, and the rewarded wrapper is installed even when rewardedListener
                // is null.
                clientAd.setAdListener(new AdListenerImpl(callback));

                if (appEventListener != null) {
                    clientAd.setAppEventListener(new AppEventListenerImpl(appEventListener));
                }

                if (paidEventListener != null) {
                    clientAd.setPaidEventListener(new PaidEventListenerAdapter(paidEventListener));
                }

                if (adMetadataListener != null) {
                    clientAd.setAdMetadataListener(new AdEventParcel(adMetadataListener));
                }

                clientAd.setRewardedListener(new RewardedListenerImpl(rewardedListener));
                clientAd.setManualImpressionsEnabled(manualImpressionsEnabled);

                final AdResumable ad;
                // The view is added at most once, at creation; a null view leaves the container
                // empty.
                if ((ad = clientAd) != null) {
                    try {
                        WrappedObject view = ad.getView();

                        if (view != null) {
                            // Attach the ad view, posting to the main thread when both flags ask for it.
                            if ((Boolean) ViewFlags.ADD_VIEW.value()) {
                                if ((Boolean) FlagStore.INSTANCE.reader.read(Flags.POST_VIEW_ADD)) {
                                    UiHandlers.main.post(new ViewAddRunnable(this, view, 0));
                                } else {
                                    container.addView((View) WrapperUtil.unwrap(view));
                                }
                            } else {
                                container.addView((View) WrapperUtil.unwrap(view));
                            }
                        }
                    } catch (RemoteException e) {
                        SdkLog.error(e);
                    }
                }
            }

            // Every call, including the first, sends a fresh request built from adRequest.
            clientAd.loadAdRequest(adFactory.createRequest(container.getContext(), adRequest));
        } catch (RemoteException e) {
            SdkLog.error(e);
        }
    }

    /**
     * Stores the listener for a later first load. If the ad already exists, a fresh wrapper is
     * forwarded to it, and null clears the ad's listener.
     */
    public final void setAppEventListener(AppEventListener listener) {
        try {
            appEventListener = listener;
            final AdResumable ad = clientAd;
            if (ad != null) {
                AppEventListenerImpl wrapper;
                if (listener != null) {
                    wrapper = new AppEventListenerImpl(listener);
                } else {
                    wrapper = null;
                }

                ad.setAppEventListener(wrapper);
            }
        } catch (RemoteException e) {
            SdkLog.error(e);
        }

    }

    /**
     * Works like setAppEventListener: the field is always updated, and a live ad gets a new
     * adapter, or null.
     */
    public final void setOnPaidEventListener(PaidEventListener listener) {
        try {
            paidEventListener = listener;
            final AdResumable ad = clientAd;
            if (ad != null) {
                ad.setPaidEventListener((listener != null) ? new PaidEventListenerAdapter(listener) : null);
            }
        } catch (RemoteException e) {
            SdkLog.error(e);
        }
    }

    /**
     * Sizes are recorded even with no ad. A live ad gets a request rebuilt with the current
     * sizeMode. The container requests layout in every case, including after a remote failure.
     */
    public final void setAdSizes(AdSize... array) {
        adSizes = array;
        try {
            final AdResumable ad = clientAd;
            if (ad != null) {
                ad.setAdSize(createAdRequest(container.getContext(), adSizes, sizeMode));
            }
        } catch (RemoteException e) {
            SdkLog.error(e);
        }
        container.requestLayout();
    }

    /**
     * Example: a list holding SPECIAL anywhere returns forSpecialSize() without reading context or
     * mode. A list of one ordinary size with mode 1 gives a request with alternateSizeMode true,
     * and with mode 0 the flag is false.
     */
    public static AdRequestInfoParcel createAdRequest(final Context context, final AdSize[] array, final int mode) {
        // A special size anywhere in the list selects the special request.
        for (AdSize size : array) {
            if (size.equals(AdSize.SPECIAL)) {
                return AdRequestInfoParcel.forSpecialSize();
            }
        }
        AdRequestInfoParcel adRequest = new AdRequestInfoParcel(context, array);
        adRequest.alternateSizeMode = (1 == mode);
        return adRequest;
    }
}
