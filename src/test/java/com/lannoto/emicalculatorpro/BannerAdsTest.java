/*
 * Checks banners under Robolectric by counting visible AdView instances whose first child is a
 * text view reading "Ad". One test starts MainActivity offline, expects no visible banner, then
 * fakes the network's return by calling every registered network callback and expects one; a tip
 * screen must still hold a single banner after the network returns twice. A second test drives the
 * ad SDK wrappers directly: a listener proxy, a mediation adapter's binder transaction, a native
 * ad delegate and an overlay holder.
 */
package com.lannoto.emicalculatorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import adapters.ContextAwareAdapter;
import ads.AdEventCallback;
import ads.client.AdListenerImpl;
import ads.client.AdListenerProxy;
import ads.formats.NativeAdViewRegistry;
import ads.internal.MediationAdapterImpl;
import ads.internal.NativeAdDelegate;
import ads.internal.OverlayHolder;
import ads.wrapper.ObjectWrapperImpl;
import nativead.NativeAdMapper;

/** Banner ads on the app's screens while ads are on. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {
    /** The screens other than MainActivity that show a banner, started as the app starts them. */
    static List<Intent> screens() {
        // The tip screen gets a title and description and the loan calculator a "calculate" value,
        // as each of them is started by the app.
        Context context = RuntimeEnvironment.getApplication();
        return Arrays.asList(
                new Intent(context, CompareLoan.class),
                new Intent(context, CheckEligibility.class),
                new Intent(context, RecurringDepositCalculator.class),
                new Intent(context, TipsDescription.class).putExtra("title", "Tip").putExtra("description", "Text"),
                new Intent(context, LoanCalculator.class).putExtra("calculate", "emi"),
                new Intent(context, FixedDepositCalculator.class));
    }

    @SuppressWarnings("unchecked")
    static Class<Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked, so a component that is not an Activity would fail only where the
        // returned class is used.
        return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Banner placeholders labelled "Ad" that the user can see. */
    static int visibleBanners(Activity activity) {
        SettingsTest.idle();
        return count(activity.getWindow().getDecorView());
    }

    private static int count(View view) {
        // A hidden view hides everything under it, so a banner inside a GONE container counts 0;
        // that is how a failed load, which sets the container to GONE, shows here.
        if (view.getVisibility() != View.VISIBLE) return 0;
        if (view instanceof AdView) {
            // Only the first child is read and cast, so an AdView whose first child is missing or
            // not a TextView would throw; the search never goes deeper inside an AdView.
            TextView label = (TextView) ((AdView) view).getChildAt(0);
            return "Ad".contentEquals(label.getText()) ? 1 : 0;
        }
        int found = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found += count(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    @Test
    public void failedLoadHidesTheBannerAndTheReturningNetworkReloadsIt() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A disconnected Wi-Fi network made active before start, so MainActivity's first banner
        // load happens offline and the test expects it to leave nothing visible.
        NetworkInfo offline = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(offline);
        MainActivity activity = SettingsTest.start();
        assertEquals(0, visibleBanners(activity));

        // Restores the network and fires the callbacks; the test expects MainActivity's
        // onNetworkAvailable to see the failed load and place a new banner.
        networkReturns(cm, online);
        assertEquals(1, visibleBanners(activity));

        // a tip shows one banner, however often the network returns
        shadowOf(cm).setActiveNetworkInfo(offline);
        Intent tip = new Intent(RuntimeEnvironment.getApplication(), TipsDescription.class).putExtra("title", "Tip").putExtra("description", "Text");
        TipsDescription screen = Robolectric.buildActivity(TipsDescription.class, tip).setup().get();
        networkReturns(cm, online);
        networkReturns(cm, online);
        // The tip screen started offline and then saw the network return twice; the count must
        // stay at one, so repeated returns must not stack banners.
        assertEquals(1, visibleBanners(screen));
    }

    private static void networkReturns(ConnectivityManager cm, NetworkInfo online) {
        shadowOf(cm).setActiveNetworkInfo(online);
        // Every callback registered with the shadow connectivity manager is called, not only the
        // activity's, each with a fake network of id 1.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
    }

    /** The ad SDK's own calls reach what they name, and settings read from a view's holder fall back. */
    @Test
    public void adSdkCallsReachTheirTargets() {
        // a click sent through the listener proxy reaches the listener's click callback
        List<String> events = new ArrayList<>();
        // A dynamic proxy records the name of each AdEventCallback method called, so the test sees
        // which callback a click is mapped to without implementing the interface.
        AdEventCallback callback = (AdEventCallback) Proxy.newProxyInstance(AdEventCallback.class.getClassLoader(),
                new Class<?>[] {AdEventCallback.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    return null;
                });
        new AdListenerProxy(new AdListenerImpl(callback)).onAdClicked();
        assertEquals(List.of("onClicked"), events);

        // a new context reaches a context-aware adapter
        Context app = RuntimeEnvironment.getApplication();
        Context[] given = new Context[1];
        MediationAdapterImpl mediation = new MediationAdapterImpl((ContextAwareAdapter) context -> given[0] = context);
        Parcel data = Parcel.obtain();
        data.writeStrongBinder(new ObjectWrapperImpl<>(app));
        // The parcel is rewound after writing so that onTransact reads the wrapped context from
        // the start; the reply parcel is a fresh one and is not checked.
        data.setDataPosition(0);
        mediation.onTransact(21, data, Parcel.obtain());
        assertSame(app, given[0]);

        // a registered view of a native ad is handed to the mapper for tracking
        List<View> tracked = new ArrayList<>();
        NativeAdMapper mapper = new NativeAdMapper() {
            @Override
            public void trackViews(View container, Map<String, View> clickable, Map<String, View> other) {
                tracked.add(container);
            }
        };
        View adView = new View(app);
        NativeAdViewRegistry.instances.put(adView, new NativeAdViewRegistry());
        new NativeAdDelegate(mapper).trackViewsAndClicks(new ObjectWrapperImpl<>(adView),
                new ObjectWrapperImpl<>(new HashMap<>()), new ObjectWrapperImpl<>(new HashMap<>()));
        // The mapper must receive the very view that was wrapped; the two empty maps stand for no
        // clickable and no other asset views.
        assertEquals(List.of(adView), tracked);

        // a holder built from a view has no stored settings
        assertEquals("{}", new OverlayHolder(adView).getAppSettingsJson());
    }
}
