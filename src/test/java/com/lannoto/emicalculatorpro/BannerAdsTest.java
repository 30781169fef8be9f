package com.lannoto.emicalculatorpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Banner ads on the app's screens while ads are on. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {
    /** The screens other than MainActivity that show a banner, started as the app starts them. */
    static List<Intent> screens() {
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
        return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Banner placeholders labelled "Ad" that the user can see. */
    static int visibleBanners(Activity activity) {
        SettingsTest.idle();
        return count(activity.getWindow().getDecorView());
    }

    private static int count(View view) {
        if (view.getVisibility() != View.VISIBLE) return 0;
        if (view instanceof AdView) {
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
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        MainActivity activity = SettingsTest.start();
        assertEquals(0, visibleBanners(activity));

        shadowOf(cm).setActiveNetworkInfo(online);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        assertEquals(1, visibleBanners(activity));
    }
}
