/*
 * Serves one side of an Android Binder interface for a mediation adapter by turning numbered
 * transaction codes into calls on the wrapped adapter object. For each code, onTransact reads
 * arguments from the incoming parcel in a fixed order, then checks the position after the last
 * read. It then casts the stub to MediationAdapterImpl, checks the runtime type of its adapter
 * field, and calls the adapter or the implementation's helpers. Some codes leave state on that
 * implementation for later codes: code 10 stores a context wrapper and receiver that code 13
 * reports on, and code 14 stores a native holder that codes 24 and 27 read. Failures become
 * RemoteException, and every throwable leaves unchecked through sneakyThrow.
 */
package ads.internal;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import adapters.AppOpenRequest;
import adapters.ContextAwareAdapter;
import adapters.ImmersiveModeAdapter;
import adapters.InterscrollerRequest;
import adapters.LifecycleAdapter;
import adapters.MediationAdapter;
import adapters.NativeAdRequest;
import adapters.RewardedInterstitialRequest;
import adapters.VideoControllerProvider;
import ads.AdFormat;
import ads.BannerSize;
import ads.client.AdRequestParcel;
import ads.wrapper.ObjectWrapper;
import ads.wrapper.ObjectWrapperImpl;
import client.AdSizeParcel;
import client.ClientRegistry;
import config.AdapterInitConfig;
import initialization.InitCallbackWrapper;
import internal.BaseStub;
import logging.AdLog;
import nativead.NativeAdMapper;

/**
 * Most branches of onTransact cast this to MediationAdapterImpl, so a subclass that is not one
 * fails with ClassCastException on those codes. Codes 15 to 19, 22 and 36 never touch the instance
 * and work for any subclass.
 */
public abstract class MediationAdapterStub extends BaseStub {
    @Override
    public final boolean onTransact(int n, Parcel parcel, Parcel parcel2) {
        try {
            // Reused as the int reply for codes 13 and 22 and as the decoded boolean in code 25.
            // Nothing in code 22 sets it, so that code always replies 0.
            int resultFlag = 0;
            // Filled only by codes 28 and 35 and left null when their listener binder is null. The
            // value is then handed to the adapter as is.
            MediationAdapterListener listener = null;
            // Stays null unless a branch assigns it, so codes 15, 16 and 36 reply with a null
            // interface binder.
            IInterface iface = null;
            Bundle bundle;
            switch (n) {
                // Code 1 loads a banner without the second parameter string, passing null where
                // code 6 passes the string it reads.
                case 1: {
                    // Arguments are read in the exact order the caller wrote them: context wrapper
                    // binder, ad size, ad request, parameter string, then listener binder.
                    // Reordering these reads would parse every later field from the wrong bytes.
                    ObjectWrapper contextWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    AdSizeParcel adSize = ParcelUtils.readParcelable(parcel, AdSizeParcel.CREATOR);
                    AdRequestParcel adRequest = ParcelUtils.readParcelable(parcel, AdRequestParcel.CREATOR);
                    String requestParams = parcel.readString();
                    IBinder binder = parcel.readStrongBinder();
                    MediationAdapterListener adapterListener;
                    // A null listener binder is allowed and reaches requestBannerAd as a null
                    // listener.
                    if (binder == null) {
                        adapterListener = null;
                    } else {
                        // When the caller lives in the same process, queryLocalInterface returns
                        // the real listener object and it is used directly. Otherwise the binder
                        // is wrapped in MediationAdapterListenerProxy, which marshals each
                        // callback across processes.
                        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                        adapterListener = local instanceof MediationAdapterListener ? (MediationAdapterListener) local : new MediationAdapterListenerProxy(binder);
                    }
                    // Runs only after every argument has been read, so it checks the position past
                    // the last field. Reading fewer or more fields than the caller wrote changes
                    // what it sees.
                    ParcelUtils.enforceNoDataAvail(parcel);
                    ((MediationAdapterImpl) this).requestBannerAd(contextWrapper, adSize, adRequest, requestParams, null, adapterListener);
                    break;
                }
                // Code 2 returns the banner view wrapped in an ObjectWrapperImpl. A legacy
                // MediationBannerAdapter supplies its view, a MediationAdapter yields a wrapper
                // around null, and any other adapter type is logged as a class mismatch and fails.
                case 2: {
                    Object adapter = ((MediationAdapterImpl) this).adapter;
                    ObjectWrapperImpl viewWrapper;
                    if (adapter instanceof MediationBannerAdapter) {
                        try {
                            View bannerView = ((MediationBannerAdapter) adapter).getBannerView();
                            viewWrapper = new ObjectWrapperImpl<>(bannerView);
                        } catch (Throwable e) {
                            AdLog.logException("", e);
                            throw new RemoteException();
                        }
                    } else {
                        if (!(adapter instanceof MediationAdapter)) {
                            AdLog.error(MediationBannerAdapter.class.getCanonicalName() + " or "
                                    + MediationAdapter.class.getCanonicalName() + " #009 Class mismatch: "
                                    + adapter.getClass().getCanonicalName());
                            throw new RemoteException();
                        }
                        // The MediationAdapter path has no view to hand back here, but it still
                        // replies with a non-null wrapper object that holds null.
                        viewWrapper = new ObjectWrapperImpl<>(null);
                    }
                    // The no-exception header must come before the payload, since the caller reads
                    // the header first and only then the interface binder.
                    parcel2.writeNoException();
                    ParcelUtils.writeStrongInterface(parcel2, viewWrapper);
                    return true;
                }
                // Code 3 loads an interstitial without the second parameter string and passes null
                // for it. Code 7 reads and forwards that string.
                case 3: {
                    ObjectWrapper contextWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    AdRequestParcel adRequest = ParcelUtils.readParcelable(parcel, AdRequestParcel.CREATOR);
                    String requestParams = parcel.readString();
                    IBinder binder = parcel.readStrongBinder();
                    MediationAdapterListener adapterListener;
                    if (binder == null) {
                        adapterListener = null;
                    } else {
                        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                        adapterListener = local instanceof MediationAdapterListener ? (MediationAdapterListener) local : new MediationAdapterListenerProxy(binder);
                    }
                    ParcelUtils.enforceNoDataAvail(parcel);
                    ((MediationAdapterImpl) this).requestInterstitialAd(contextWrapper, adRequest, requestParams, null, adapterListener);
                    break;
                }
                // Code 4 shows the loaded ad through displayAd with no type check here. Code 37
                // reaches the same call only after checking the adapter type.
                case 4:
                    ((MediationAdapterImpl) this).displayAd();
                    break;
                // Code 5 forwards destroy only to adapters that implement LifecycleAdapter. Any
                // other adapter is ignored and the caller still gets the plain success reply;
                // codes 8 and 9 follow the same pattern for pause and resume.
                case 5: {
                    Object adapter = ((MediationAdapterImpl) this).adapter;
                    if (!(adapter instanceof LifecycleAdapter)) {
                        // Leaving the switch here skips the adapter call and lands on the shared
                        // success reply at the end.
                        break;
                    }
                    try {
                        ((LifecycleAdapter) adapter).onDestroy();
                        break;
                    } catch (Throwable e) {
                        // The adapter's own exception is logged and replaced by a RemoteException,
                        // so the caller receives no success reply.
                        AdLog.logException("", e);
                        throw new RemoteException();
                    }
                }
                // Code 6 is code 1 plus a second string read between the parameter string and the
                // listener binder, which is forwarded as the extra parameter.
                case 6: {
                    ObjectWrapper contextWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    AdSizeParcel adSize = ParcelUtils.readParcelable(parcel, AdSizeParcel.CREATOR);
                    AdRequestParcel adRequest = ParcelUtils.readParcelable(parcel, AdRequestParcel.CREATOR);
                    String requestParams = parcel.readString();
                    String extraParams = parcel.readString();
                    IBinder binder = parcel.readStrongBinder();
                    MediationAdapterListener adapterListener;
                    if (binder == null) {
                        adapterListener = null;
                    } else {
                        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                        adapterListener = local instanceof MediationAdapterListener ? (MediationAdapterListener) local : new MediationAdapterListenerProxy(binder);
                    }
                    ParcelUtils.enforceNoDataAvail(parcel);
                    ((MediationAdapterImpl) this).requestBannerAd(contextWrapper, adSize, adRequest, requestParams, extraParams, adapterListener);
                    break;
                }
                // Code 7 is code 3 plus a second string read before the listener binder, which is
                // forwarded to requestInterstitialAd.
                case 7: {
                    ObjectWrapper contextWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    AdRequestParcel adRequest = ParcelUtils.readParcelable(parcel, AdRequestParcel.CREATOR);
                    String requestParams = parcel.readString();
                    String extraParams = parcel.readString();
                    IBinder binder = parcel.readStrongBinder();
                    MediationAdapterListener adapterListener;
                    if (binder == null) {
                        adapterListener = null;
                    } else {
                        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                        adapterListener = local instanceof MediationAdapterListener ? (MediationAdapterListener) local : new MediationAdapterListenerProxy(binder);
                    }
                    ParcelUtils.enforceNoDataAvail(parcel);
                    ((MediationAdapterImpl) this).requestInterstitialAd(contextWrapper, adRequest, requestParams, extraParams, adapterListener);
                    break;
                }
                // Code 8 forwards pause to a LifecycleAdapter. The caller gets success when the
                // adapter lacks the interface, and a RemoteException when the adapter throws.
                case 8: {
                    Object adapter = ((MediationAdapterImpl) this).adapter;
                    if (!(adapter instanceof LifecycleAdapter)) {
                        break;
                    }
                    try {
                        ((LifecycleAdapter) adapter).onPause();
                        break;
                    } catch (Throwable e) {
                        AdLog.logException("", e);
                        throw new RemoteException();
                    }
                }
                // Code 9 forwards resume with the same rules as codes 5 and 8.
                case 9: {
                    Object adapter = ((MediationAdapterImpl) this).adapter;
                    if (!(adapter instanceof LifecycleAdapter)) {
                        break;
                    }
                    try {
                        ((LifecycleAdapter) adapter).onResume();
                        break;
                    } catch (Throwable e) {
                        AdLog.logException("", e);
                        throw new RemoteException();
                    }
                }
                // Code 10 registers a context and receiver on the implementation, then hands the
                // receiver a wrapper around the adapter itself. The ad request and both strings
                // are read only to keep the parcel position aligned and are not used.
                case 10: {
                    ObjectWrapper contextWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    AdRequestParcel adRequest = ParcelUtils.readParcelable(parcel, AdRequestParcel.CREATOR);
                    // This string is consumed and dropped so that the receiver binder after it is
                    // read from the right position.
                    parcel.readString();
                    ContextReceiver receiver = ContextReceiverStub.asInterface(parcel.readStrongBinder());
                    parcel.readString();
                    ParcelUtils.enforceNoDataAvail(parcel);
                    MediationAdapterImpl impl = (MediationAdapterImpl) this;
                    Object adapter = impl.adapter;
                    // Accepts a MediationAdapter, or an adapter whose canonical class name equals
                    // this literal, matched by name alone. Objects.equals keeps the test valid
                    // when getCanonicalName returns null, as it does for anonymous and local
                    // classes.
                    if (!(adapter instanceof MediationAdapter) && !Objects.equals(adapter.getClass().getCanonicalName(),
                            "com.google.ads.mediation.admob.AdMobAdapter")) {
                        Object current = impl.adapter;
                        AdLog.error(MediationAdapter.class.getCanonicalName() + " #009 Class mismatch: "
                                + current.getClass().getCanonicalName());
                        throw new RemoteException();
                    }
                    // Both fields are stored before the receiver is called, so code 13 reports 1
                    // as soon as this branch passes the type check.
                    impl.contextWrapper = contextWrapper;
                    impl.receiver = receiver;
                    Object current = impl.adapter;
                    // The receiver gets the adapter object, not the context, wrapped in a new
                    // ObjectWrapperImpl.
                    receiver.onContextAvailable(new ObjectWrapperImpl<>(current));
                    break;
                }
                // Code 11 passes the request and parameter string straight to loadRewardedAd, with
                // no type check here. Code 20 does the same after reading and ignoring one more
                // string.
                case 11: {
                    AdRequestParcel adRequest = ParcelUtils.readParcelable(parcel, AdRequestParcel.CREATOR);
                    String requestParams = parcel.readString();
                    ParcelUtils.enforceNoDataAvail(parcel);
                    ((MediationAdapterImpl) this).loadRewardedAd(adRequest, requestParams);
                    break;
                }
                case 12: {
                    Object adapter = ((MediationAdapterImpl) this).adapter;
                    if (adapter instanceof MediationAdapter) {
                        AdLog.warn("Can not show null mediated rewarded ad.");
                        throw new RemoteException();
                    }
                    AdLog.error(MediationAdapter.class.getCanonicalName() + " #009 Class mismatch: "
                            + adapter.getClass().getCanonicalName());
                    throw new RemoteException();
                }
                // Code 13 applies the same type gate as code 10, then replies 1 if a receiver has
                // been stored and 0 otherwise. For example, after a successful code 10 the reply
                // is 1, and before any code 10 it is 0.
                case 13: {
                    MediationAdapterImpl impl = (MediationAdapterImpl) this;
                    Object adapter = impl.adapter;
                    if (!(adapter instanceof MediationAdapter) && !Objects.equals(adapter.getClass().getCanonicalName(),
                            "com.google.ads.mediation.admob.AdMobAdapter")) {
                        Object current = impl.adapter;
                        AdLog.error(MediationAdapter.class.getCanonicalName() + " #009 Class mismatch: "
                                + current.getClass().getCanonicalName());
                        throw new RemoteException();
                    }
                    if (impl.receiver != null) {
                        resultFlag = 1;
                    }
                    parcel2.writeNoException();
                    parcel2.writeInt(resultFlag);
                    return true;
                }
                // Code 14 requests a native ad and supports two adapter kinds. A
                // MediationNativeAdapter gets requestNativeAd with a holder kept on the
                // implementation. A MediationAdapter gets loadNativeAdMapper, falling back to
                // loadNativeAd for one specific failure.
                case 14: {
                    ObjectWrapper contextWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    AdRequestParcel adRequest = ParcelUtils.readParcelable(parcel, AdRequestParcel.CREATOR);
                    String requestParams = parcel.readString();
                    String extraParams = parcel.readString();
                    // The listener binder comes before the native options and string list in this
                    // code's layout, unlike the other load codes where it is the last field.
                    IBinder binder = parcel.readStrongBinder();
                    MediationAdapterListener adapterListener;
                    if (binder == null) {
                        adapterListener = null;
                    } else {
                        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                        if (local instanceof MediationAdapterListener) {
                            adapterListener = (MediationAdapterListener) local;
                        } else {
                            adapterListener = new MediationAdapterListenerProxy(binder);
                        }
                    }
                    NativeAdOptionsParcel nativeAdOptionsParcel = ParcelUtils.readParcelable(parcel, NativeAdOptionsParcel.CREATOR);
                    ArrayList<String> stringArrayList = parcel.createStringArrayList();
                    ParcelUtils.enforceNoDataAvail(parcel);
                    MediationAdapterImpl impl = (MediationAdapterImpl) this;
                    Object adapter = impl.adapter;
                    // Only these two interfaces can serve native requests; anything else is logged
                    // as a class mismatch and fails before any adapter call.
                    if (!(adapter instanceof MediationNativeAdapter) && !(adapter instanceof MediationAdapter)) {
                        AdLog.error(MediationNativeAdapter.class.getCanonicalName() + " or "
                                + MediationAdapter.class.getCanonicalName() + " #009 Class mismatch: "
                                + adapter.getClass().getCanonicalName());
                        throw new RemoteException();
                    }
                    AdLog.info("Requesting native ad from adapter.");
                    Object current = impl.adapter;
                    // This check comes first, so an adapter that implements both interfaces takes
                    // only this path. The branch either breaks on success or throws, so it never
                    // reaches the MediationAdapter block below.
                    if (current instanceof MediationNativeAdapter) {
                        try {
                            MediationNativeAdapter mediationNativeAdapter = (MediationNativeAdapter) current;
                            List<String> keywords = adRequest.keywords;
                            // A null keyword list yields a null set, not an empty one. Duplicate
                            // keywords collapse, so ["a","a","b"] becomes a set of two.
                            HashSet<String> set = keywords != null ? new HashSet<>(keywords) : null;
                            long timestampMillis = adRequest.timestampMillis;
                            if (timestampMillis != -1L) {
                                new Date(timestampMillis);
                            }
                            boolean testMode = MediationAdapterImpl.isTestMode(adRequest);
                            int tagForChild = adRequest.tagForChild;
                            boolean tagFlag = adRequest.tagFlag;
                            MediationAdapterImpl.resolveRequestId(requestParams, adRequest);
                            // Bundles the keyword set, test mode, child tag, native options,
                            // string list and flag read from the request into the options the
                            // legacy adapter receives.
                            NativeMediationOptions options = new NativeMediationOptions(set, testMode, tagForChild, nativeAdOptionsParcel, stringArrayList, tagFlag);
                            Bundle extras = adRequest.extras;
                            // The adapter's network extras are the sub-bundle keyed by its runtime
                            // class name from getName. For a nested class that key uses the dollar
                            // form, such as pkg.Outer$Inner, not the dotted canonical name. A
                            // request without extras gives null.
                            Bundle networkExtras = extras != null ? extras.getBundle(mediationNativeAdapter.getClass().getName()) : null;
                            // The new holder replaces any earlier one before the request starts,
                            // so codes 24 and 27 always read the holder from the latest code 14
                            // call on this path.
                            impl.nativeHolder = new NativeAdHolder(adapterListener);
                            // The wrapper must hold a Context. Any other object fails the cast,
                            // which the catch below logs, reports and turns into a
                            // RemoteException.
                            mediationNativeAdapter.requestNativeAd((Context) ObjectWrapperImpl.unwrap(contextWrapper), impl.nativeHolder,
                                    impl.buildAdapterExtras(requestParams, adRequest, extraParams), options, networkExtras);
                            break;
                        } catch (Throwable e) {
                            AdLog.logException("", e);
                            // Besides logging, the error goes to AdErrorReporter with a label
                            // naming the adapter call that failed.
                            AdErrorReporter.reportError(contextWrapper, e, "adapter.requestNativeAd");
                            throw new RemoteException();
                        }
                    }
                    // Reached only by adapters that are MediationAdapter but not
                    // MediationNativeAdapter, because the branch above always leaves the switch.
                    if (current instanceof MediationAdapter) {
                        try {
                            MediationAdapter mediationAdapter = (MediationAdapter) current;
                            NativeMapperListener mapperListener = new NativeMapperListener(impl, adapterListener);
                            Context context = (Context) ObjectWrapperImpl.unwrap(contextWrapper);
                            Bundle adapterExtras = impl.buildAdapterExtras(requestParams, adRequest, extraParams);
                            Bundle customTargeting = impl.buildCustomTargeting(adRequest);
                            boolean testMode = MediationAdapterImpl.isTestMode(adRequest);
                            Location location = adRequest.location;
                            int tagForChild = adRequest.tagForChild;
                            int genderCode = adRequest.genderCode;
                            String requestId = MediationAdapterImpl.resolveRequestId(requestParams, adRequest);
                            String mediationExtra = impl.mediationExtra;
                            // The native request takes an empty string as its second argument and
                            // the implementation's mediationExtra as its last one. The rewarded
                            // interstitial, interscroller and app open requests pass an empty
                            // string in that last position instead.
                            mediationAdapter.loadNativeAdMapper(new NativeAdRequest(context, "", adapterExtras, customTargeting, testMode,
                                    location, tagForChild, genderCode, requestId, mediationExtra), mapperListener);
                        } catch (Throwable e) {
                            AdLog.logException("", e);
                            AdErrorReporter.reportError(contextWrapper, e, "adapter.loadNativeAdMapper");
                            // Only a message exactly equal to this text triggers the fallback. A
                            // null or empty message, or any other wording such as the same text
                            // with a trailing period, is logged, reported and then fails with
                            // RemoteException.
                            String message = e.getMessage();
                            if (TextUtils.isEmpty(message) || !message.equals("Method is not found")) {
                                throw new RemoteException();
                            }
                            // Adapters without native ad mapper support fall back to the plain native ad call
                            try {
                                MediationAdapter fallbackAdapter = (MediationAdapter) impl.adapter;
                                // The fallback rebuilds an identical request but reports results
                                // through NativeAdListener instead of NativeMapperListener.
                                NativeAdListener nativeAdListener = new NativeAdListener(impl, adapterListener);
                                Context context = (Context) ObjectWrapperImpl.unwrap(contextWrapper);
                                Bundle adapterExtras = impl.buildAdapterExtras(requestParams, adRequest, extraParams);
                                Bundle customTargeting = impl.buildCustomTargeting(adRequest);
                                boolean testMode = MediationAdapterImpl.isTestMode(adRequest);
                                Location location = adRequest.location;
                                int tagForChild = adRequest.tagForChild;
                                int genderCode = adRequest.genderCode;
                                String requestId = MediationAdapterImpl.resolveRequestId(requestParams, adRequest);
                                String mediationExtra = impl.mediationExtra;
                                fallbackAdapter.loadNativeAd(new NativeAdRequest(context, "", adapterExtras, customTargeting, testMode,
                                        location, tagForChild, genderCode, requestId, mediationExtra), nativeAdListener);
                            } catch (Throwable fallbackError) {
                                // A failure in the fallback is logged and reported under its own
                                // label, so the two attempts can be told apart.
                                AdLog.logException("", fallbackError);
                                AdErrorReporter.reportError(contextWrapper, fallbackError, "adapter.loadNativeAd");
                                throw new RemoteException();
                            }
                        }
                    }
                    // Both successful native paths reach the shared success reply with no payload;
                    // results come back later through the listeners.
                    break;
                }
                // Codes 15, 16 and 36 reply with a null interface, because iface is never assigned
                // on this path.
                case 15:
                case 16:
                case 36:
                    parcel2.writeNoException();
                    ParcelUtils.writeStrongInterface(parcel2, iface);
                    return true;
                // Codes 17, 18 and 19 each reply with a new empty Bundle, whatever the adapter
                // holds.
                case 17:
                    bundle = new Bundle();
                    parcel2.writeNoException();
                    ParcelUtils.writeBundle(parcel2, bundle);
                    return true;
                case 18:
                    bundle = new Bundle();
                    parcel2.writeNoException();
                    ParcelUtils.writeBundle(parcel2, bundle);
                    return true;
                case 19:
                    bundle = new Bundle();
                    parcel2.writeNoException();
                    ParcelUtils.writeBundle(parcel2, bundle);
                    return true;
                // Code 20 reads the same request and string as code 11, plus a third string that
                // is consumed and ignored.
                case 20: {
                    AdRequestParcel adRequest = ParcelUtils.readParcelable(parcel, AdRequestParcel.CREATOR);
                    String requestParams = parcel.readString();
                    parcel.readString();
                    ParcelUtils.enforceNoDataAvail(parcel);
                    ((MediationAdapterImpl) this).loadRewardedAd(adRequest, requestParams);
                    break;
                }
                // Code 21 hands the unwrapped context to adapters that implement
                // ContextAwareAdapter. For any other adapter it does nothing and still replies
                // with success.
                case 21: {
                    ObjectWrapper contextWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    ParcelUtils.enforceNoDataAvail(parcel);
                    MediationAdapterImpl impl = (MediationAdapterImpl) this;
                    // Unwrapping and casting happen before the type check, so a wrapper that does
                    // not hold a Context fails for every adapter type.
                    Context context = (Context) ObjectWrapperImpl.unwrap(contextWrapper);
                    Object adapter = impl.adapter;
                    if (adapter instanceof ContextAwareAdapter) {
                        ((ContextAwareAdapter) adapter).initializeContext(context);
                    }
                    break;
                }
                // Code 22 replies with the flag still at its initial value of 0.
                case 22: {
                    parcel2.writeNoException();
                    parcel2.writeInt(resultFlag);
                    return true;
                }
                case 23: {
                    ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    ContextReceiverStub.asInterface(parcel.readStrongBinder());
                    parcel.createStringArrayList();
                    ParcelUtils.enforceNoDataAvail(parcel);
                    AdLog.error("Could not initialize rewarded video adapter.");
                    throw new RemoteException();
                }
                // Code 24 returns the value inside the holder stored by code 14. The reply is null
                // when no code 14 has set a holder, or when the inner field is null.
                case 24: {
                    NativeAdHolder nativeHolder = ((MediationAdapterImpl) this).nativeHolder;
                    if (nativeHolder != null) {
                        ResponseHolder holder = nativeHolder.holder;
                        // An instanceof test on a field already typed as ResponseHolder is true
                        // only when the field is non-null, so it works here as a null check.
                        if (holder instanceof ResponseHolder) {
                            iface = holder.value;
                        }
                    }
                    parcel2.writeNoException();
                    ParcelUtils.writeStrongInterface(parcel2, iface);
                    return true;
                }
                // Code 25 decodes an int as a boolean, where any non-zero value means true; for
                // example, 2 gives true and 0 gives false.
                case 25: {
                    if (parcel.readInt() != 0) {
                        resultFlag = 1;
                    }
                    ParcelUtils.enforceNoDataAvail(parcel);
                    Object adapter = ((MediationAdapterImpl) this).adapter;
                    // Unlike the lifecycle codes, an exception from the adapter is only logged.
                    // The caller still receives the plain success reply.
                    if (adapter instanceof ImmersiveModeAdapter) {
                        try {
                            ((ImmersiveModeAdapter) adapter).onImmersiveModeUpdated(resultFlag != 0);
                            break;
                        } catch (Throwable e) {
                            AdLog.logException("", e);
                            break;
                        }
                    }
                    // An adapter without immersive mode support is noted at info level only, and
                    // the call still succeeds.
                    AdLog.info(ImmersiveModeAdapter.class.getCanonicalName() + " #009 Class mismatch: "
                            + adapter.getClass().getCanonicalName());
                    break;
                }
                // Code 26 returns the adapter's video controller when it is a
                // VideoControllerProvider. The reply is null for other adapters or when the call
                // throws, since the exception is logged and not rethrown.
                case 26: {
                    Object adapter = ((MediationAdapterImpl) this).adapter;
                    if (adapter instanceof VideoControllerProvider) {
                        try {
                            iface = ((VideoControllerProvider) adapter).getVideoController();
                        } catch (Throwable e) {
                            AdLog.logException("", e);
                        }
                    }
                    parcel2.writeNoException();
                    ParcelUtils.writeStrongInterface(parcel2, iface);
                    return true;
                }
                // Code 27 wraps the native mapper from code 14's holder in a NativeAdDelegate.
                // This happens only for a MediationNativeAdapter whose holder and mapper both
                // exist. Every other case replies with a null interface in the same reply shape.
                case 27: {
                    MediationAdapterImpl impl = (MediationAdapterImpl) this;
                    Object adapter = impl.adapter;
                    if (adapter instanceof MediationNativeAdapter) {
                        NativeAdHolder nativeHolder = impl.nativeHolder;
                        if (nativeHolder != null) {
                            NativeAdMapper nativeAdMapper = nativeHolder.nativeAdMapper;
                            if (nativeAdMapper != null) {
                                iface = new NativeAdDelegate(nativeAdMapper);
                            }
                        }
                        parcel2.writeNoException();
                        ParcelUtils.writeStrongInterface(parcel2, iface);
                        return true;
                    }
                    parcel2.writeNoException();
                    ParcelUtils.writeStrongInterface(parcel2, iface);
                    return true;
                }
                // Code 28 requests a rewarded ad. Its listener, or null when the binder is null,
                // goes into the shared listener slot and on to requestRewardedAd without a type
                // check here.
                case 28: {
                    ObjectWrapper contextWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    AdRequestParcel adRequest = ParcelUtils.readParcelable(parcel, AdRequestParcel.CREATOR);
                    String requestParams = parcel.readString();
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                        if (local instanceof MediationAdapterListener) {
                            listener = (MediationAdapterListener) local;
                            iface = listener;
                        } else {
                            listener = new MediationAdapterListenerProxy(binder);
                            iface = listener;
                        }
                    }
                    ParcelUtils.enforceNoDataAvail(parcel);
                    ((MediationAdapterImpl) this).requestRewardedAd(contextWrapper, adRequest, requestParams, listener);
                    break;
                }
                case 30: {
                    ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    ParcelUtils.enforceNoDataAvail(parcel);
                    Object adapter = ((MediationAdapterImpl) this).adapter;
                    if (adapter instanceof MediationAdapter) {
                        AdLog.info("Show rewarded ad from adapter.");
                        AdLog.warn("Can not show null mediation rewarded ad.");
                        throw new RemoteException();
                    }
                    AdLog.error(MediationAdapter.class.getCanonicalName() + " #009 Class mismatch: "
                            + adapter.getClass().getCanonicalName());
                    throw new RemoteException();
                }
                // Code 31 initializes the adapter with a callback and a list of per-format status
                // entries. It fails with RemoteException unless the adapter is a MediationAdapter.
                case 31: {
                    ObjectWrapper contextWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    IBinder binder = parcel.readStrongBinder();
                    InitializationCallback callback;
                    if (binder == null) {
                        callback = null;
                    } else {
                        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
                        callback = local instanceof InitializationCallback ? (InitializationCallback) local : new InitializationCallbackProxy(binder);
                    }
                    // Read after the callback binder, matching the caller's layout; each entry
                    // carries a format name and an extras bundle.
                    List<AdapterStatusParcel> typedArrayList = parcel.createTypedArrayList(AdapterStatusParcel.CREATOR);
                    ParcelUtils.enforceNoDataAvail(parcel);
                    MediationAdapterImpl impl = (MediationAdapterImpl) this;
                    AdFormat appOpen = AdFormat.APP_OPEN_AD;
                    if (!(impl.adapter instanceof MediationAdapter)) {
                        throw new RemoteException();
                    }
                    // The raw callback, which may be null, is wrapped before being handed to the
                    // adapter.
                    InitCallbackWrapper initCallbackWrapper = new InitCallbackWrapper(callback);
                    ArrayList<AdapterInitConfig> configs = new ArrayList<>();
                    // Each status name maps to an AdFormat in two steps, name to index and then
                    // index to format. For example, "native" becomes 4 and then NATIVE, while an
                    // unknown name such as "video" becomes -1 and then null, so it is skipped.
                    for (AdapterStatusParcel status : typedArrayList) {
                        String name = status.name;
                        int formatIndex;
                        switch (name) {
                            case "banner":
                                formatIndex = 0;
                                break;
                            case "native":
                                formatIndex = 4;
                                break;
                            case "rewarded":
                                formatIndex = 2;
                                break;
                            case "interstitial":
                                formatIndex = 1;
                                break;
                            // "app_open" always maps to APP_OPEN_AD, while "app_open_ad" maps to
                            // the same format only when a feature flag is on.
                            case "app_open":
                                formatIndex = 5;
                                break;
                            case "app_open_ad":
                                formatIndex = 6;
                                break;
                            case "rewarded_interstitial":
                                formatIndex = 3;
                                break;
                            default:
                                formatIndex = -1;
                                break;
                        }
                        AdFormat format;
                        switch (formatIndex) {
                            case 0:
                                format = AdFormat.BANNER;
                                break;
                            case 1:
                                format = AdFormat.INTERSTITIAL;
                                break;
                            case 2:
                                format = AdFormat.REWARDED;
                                break;
                            case 3:
                                format = AdFormat.REWARDED_INTERSTITIAL;
                                break;
                            case 4:
                                format = AdFormat.NATIVE;
                                break;
                            case 5:
                                format = appOpen;
                                break;
                            // The flag is read again for every "app_open_ad" entry, so its value
                            // at the time of this call decides the outcome.
                            case 6: {
                                ConfigFlag appOpenFlag = FeatureFlags.appOpenAdFormat;
                                if ((Boolean) ClientRegistry.instance.flagStore.read(appOpenFlag)) {
                                    format = appOpen;
                                    break;
                                }
                            }
                            // the flag is off: treated as an unknown format
                            default:
                                format = null;
                                break;
                        }
                        // Entries with a null format are dropped, so configs can be shorter than
                        // the input list. Duplicates are kept: with the flag on, "app_open" and
                        // "app_open_ad" give two APP_OPEN_AD configs.
                        if (format != null) {
                            Bundle extras = status.extras;
                            configs.add(new AdapterInitConfig(format, extras, 2));
                        }
                    }
                    ((MediationAdapter) impl.adapter).initialize((Context) ObjectWrapperImpl.unwrap(contextWrapper), initCallbackWrapper, configs);
                    break;
                }
                // Code 32 requests a rewarded interstitial from a MediationAdapter. It passes null
                // for the extra parameters when building adapter extras and an empty string as the
                // request's last argument.
                case 32: {
                    ObjectWrapper contextWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    AdRequestParcel adRequest = ParcelUtils.readParcelable(parcel, AdRequestParcel.CREATOR);
                    String requestParams = parcel.readString();
                    IBinder binder = parcel.readStrongBinder();
                    MediationAdapterListener adapterListener;
                    if (binder == null) {
                        adapterListener = null;
                    } else {
                        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                        adapterListener = local instanceof MediationAdapterListener ? (MediationAdapterListener) local : new MediationAdapterListenerProxy(binder);
                    }
                    ParcelUtils.enforceNoDataAvail(parcel);
                    MediationAdapterImpl impl = (MediationAdapterImpl) this;
                    Object adapter = impl.adapter;
                    if (!(adapter instanceof MediationAdapter)) {
                        AdLog.error(MediationAdapter.class.getCanonicalName() + " #009 Class mismatch: "
                                + adapter.getClass().getCanonicalName());
                        throw new RemoteException();
                    }
                    AdLog.info("Requesting rewarded interstitial ad from adapter.");
                    try {
                        MediationAdapter mediationAdapter = (MediationAdapter) impl.adapter;
                        // The listener gets both the implementation and the caller's listener, so
                        // results from the adapter can be routed back through them.
                        RewardedInterstitialListener rewardedListener = new RewardedInterstitialListener(impl, adapterListener);
                        Context context = (Context) ObjectWrapperImpl.unwrap(contextWrapper);
                        Bundle adapterExtras = impl.buildAdapterExtras(requestParams, adRequest, null);
                        Bundle customTargeting = impl.buildCustomTargeting(adRequest);
                        boolean testMode = MediationAdapterImpl.isTestMode(adRequest);
                        Location location = adRequest.location;
                        int tagForChild = adRequest.tagForChild;
                        int genderCode = adRequest.genderCode;
                        String requestId = MediationAdapterImpl.resolveRequestId(requestParams, adRequest);
                        mediationAdapter.loadRewardedInterstitialAd(new RewardedInterstitialRequest(context, "", adapterExtras, customTargeting,
                                testMode, location, tagForChild, genderCode, requestId, ""), rewardedListener);
                        break;
                    } catch (Exception e) {
                        AdErrorReporter.reportError(contextWrapper, e, "adapter.loadRewardedInterstitialAd");
                        throw new RemoteException();
                    }
                }
                case 33: {
                    Object adapter = ((MediationAdapterImpl) this).adapter;
                    if (adapter instanceof MediationAdapter) {
                        ((MediationAdapter) adapter).getVersionInfo();
                        throw null;
                    }
                    parcel2.writeNoException();
                    ParcelUtils.writeBundle(parcel2, null);
                    return true;
                }
                case 34: {
                    Object adapter = ((MediationAdapterImpl) this).adapter;
                    if (adapter instanceof MediationAdapter) {
                        ((MediationAdapter) adapter).getSDKVersionInfo();
                        throw null;
                    }
                    parcel2.writeNoException();
                    ParcelUtils.writeBundle(parcel2, null);
                    return true;
                }
                // Code 35 requests an interscroller ad. It reads an ad size and two strings before
                // the listener binder, which is stored in the shared listener slot and may be
                // null.
                case 35: {
                    ObjectWrapper contextWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    AdSizeParcel adSize = ParcelUtils.readParcelable(parcel, AdSizeParcel.CREATOR);
                    AdRequestParcel adRequest = ParcelUtils.readParcelable(parcel, AdRequestParcel.CREATOR);
                    String requestParams = parcel.readString();
                    String extraParams = parcel.readString();
                    IBinder binder = parcel.readStrongBinder();
                    if (binder != null) {
                        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                        if (local instanceof MediationAdapterListener) {
                            listener = (MediationAdapterListener) local;
                            iface = listener;
                        } else {
                            listener = new MediationAdapterListenerProxy(binder);
                            iface = listener;
                        }
                    }
                    ParcelUtils.enforceNoDataAvail(parcel);
                    MediationAdapterImpl impl = (MediationAdapterImpl) this;
                    Object adapter = impl.adapter;
                    if (!(adapter instanceof MediationAdapter)) {
                        AdLog.error(MediationAdapter.class.getCanonicalName() + " #009 Class mismatch: "
                                + adapter.getClass().getCanonicalName());
                        throw new RemoteException();
                    }
                    AdLog.info("Requesting interscroller ad from adapter.");
                    try {
                        MediationAdapter mediationAdapter = (MediationAdapter) impl.adapter;
                        // This listener receives the adapter as well as the caller's listener,
                        // unlike the other load codes, whose listeners receive the implementation.
                        InterscrollerListener interscrollerListener = new InterscrollerListener(listener, mediationAdapter);
                        Context context = (Context) ObjectWrapperImpl.unwrap(contextWrapper);
                        Bundle adapterExtras = impl.buildAdapterExtras(requestParams, adRequest, extraParams);
                        Bundle customTargeting = impl.buildCustomTargeting(adRequest);
                        boolean testMode = MediationAdapterImpl.isTestMode(adRequest);
                        Location location = adRequest.location;
                        int tagForChild = adRequest.tagForChild;
                        int genderCode = adRequest.genderCode;
                        String requestId = MediationAdapterImpl.resolveRequestId(requestParams, adRequest);
                        int width = adSize.width;
                        int height = adSize.height;
                        BannerSize bannerSize = new BannerSize(width, height);
                        bannerSize.adaptive = true;
                        bannerSize.maxHeight = height;
                        mediationAdapter.loadInterscrollerAd(new InterscrollerRequest(context, "", adapterExtras, customTargeting, testMode,
                                location, tagForChild, genderCode, requestId, ""), interscrollerListener);
                        break;
                    } catch (Exception e) {
                        AdLog.logException("", e);
                        AdErrorReporter.reportError(contextWrapper, e, "adapter.loadInterscrollerAd");
                        throw new RemoteException();
                    }
                }
                // Code 37 shows an interstitial. The wrapper binder is read only to consume it,
                // and either adapter type passes the first gate. Only a
                // MediationInterstitialAdapter goes on to displayAd; a MediationAdapter that is
                // not one fails with RemoteException.
                case 37: {
                    ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    ParcelUtils.enforceNoDataAvail(parcel);
                    MediationAdapterImpl impl = (MediationAdapterImpl) this;
                    Object adapter = impl.adapter;
                    if (!(adapter instanceof MediationAdapter) && !(adapter instanceof MediationInterstitialAdapter)) {
                        AdLog.error(MediationInterstitialAdapter.class.getCanonicalName() + " or "
                                + MediationAdapter.class.getCanonicalName() + " #009 Class mismatch: "
                                + adapter.getClass().getCanonicalName());
                        throw new RemoteException();
                    }
                    if (!(adapter instanceof MediationInterstitialAdapter)) {
                        AdLog.info("Show interstitial ad from adapter.");
                        AdLog.warn("Can not show null mediation interstitial ad.");
                        throw new RemoteException();
                    }
                    impl.displayAd();
                    break;
                }
                // Code 38 requests an app open ad from a MediationAdapter. It passes null for the
                // extra parameters and an empty string as the request's last argument.
                case 38: {
                    ObjectWrapper contextWrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    AdRequestParcel adRequest = ParcelUtils.readParcelable(parcel, AdRequestParcel.CREATOR);
                    String requestParams = parcel.readString();
                    IBinder binder = parcel.readStrongBinder();
                    MediationAdapterListener adapterListener;
                    if (binder == null) {
                        adapterListener = null;
                    } else {
                        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
                        adapterListener = local instanceof MediationAdapterListener ? (MediationAdapterListener) local : new MediationAdapterListenerProxy(binder);
                    }
                    ParcelUtils.enforceNoDataAvail(parcel);
                    MediationAdapterImpl impl = (MediationAdapterImpl) this;
                    Object adapter = impl.adapter;
                    if (!(adapter instanceof MediationAdapter)) {
                        AdLog.error(MediationAdapter.class.getCanonicalName() + " #009 Class mismatch: "
                                + adapter.getClass().getCanonicalName());
                        throw new RemoteException();
                    }
                    AdLog.info("Requesting app open ad from adapter.");
                    try {
                        MediationAdapter mediationAdapter = (MediationAdapter) impl.adapter;
                        // The listener is built from the implementation and the caller's listener,
                        // which may be null when the binder was null.
                        AppOpenListener appOpenListener = new AppOpenListener(impl, adapterListener);
                        Context context = (Context) ObjectWrapperImpl.unwrap(contextWrapper);
                        Bundle adapterExtras = impl.buildAdapterExtras(requestParams, adRequest, null);
                        Bundle customTargeting = impl.buildCustomTargeting(adRequest);
                        boolean testMode = MediationAdapterImpl.isTestMode(adRequest);
                        Location location = adRequest.location;
                        int tagForChild = adRequest.tagForChild;
                        int genderCode = adRequest.genderCode;
                        String requestId = MediationAdapterImpl.resolveRequestId(requestParams, adRequest);
                        mediationAdapter.loadAppOpenAd(new AppOpenRequest(context, "", adapterExtras, customTargeting, testMode, location,
                                tagForChild, genderCode, requestId, ""), appOpenListener);
                        break;
                    } catch (Exception e) {
                        AdLog.logException("", e);
                        AdErrorReporter.reportError(contextWrapper, e, "adapter.loadAppOpenAd");
                        throw new RemoteException();
                    }
                }
                case 39: {
                    ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                    ParcelUtils.enforceNoDataAvail(parcel);
                    Object adapter = ((MediationAdapterImpl) this).adapter;
                    if (adapter instanceof MediationAdapter) {
                        AdLog.info("Show app open ad from adapter.");
                        AdLog.warn("Can not show null mediation app open ad.");
                        throw new RemoteException();
                    }
                    AdLog.error(MediationAdapter.class.getCanonicalName() + " #009 Class mismatch: "
                            + adapter.getClass().getCanonicalName());
                    throw new RemoteException();
                }
                // Unknown codes, including 29, return false, which the Binder framework treats as
                // an unhandled transaction.
                default:
                    return false;
            }
            // Shared success reply for every branch that breaks; it carries only the no-exception
            // header.
            parcel2.writeNoException();
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The interface descriptor given to BaseStub must equal the one that callers' proxies write,
     * or their transactions will not be matched to this stub.
     */
    public MediationAdapterStub() {
        super("com.google.android.gms.ads.internal.mediation.client.IMediationAdapter");
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged
        // whatever its type. The RuntimeException return type exists only so callers can write
        // throw sneakyThrow(e); the method never returns.
        throw (T) thrown;
    }
}
