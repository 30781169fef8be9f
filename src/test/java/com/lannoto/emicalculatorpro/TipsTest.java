/*
 * These tests open the Tips tab of a fresh MainActivity before each test and load tips.json from
 * the app's assets as the expected content. Each tab's list and the detail screen a row opens are
 * compared against that file. KEYS and LISTS are parallel by index: tab i shows the category
 * KEYS[i] in the list view LISTS[i]. The idle and text helpers come from CompareLoanTest.
 */
package com.lannoto.emicalculatorpro;

import static com.lannoto.emicalculatorpro.CompareLoanTest.idle;
import static com.lannoto.emicalculatorpro.CompareLoanTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ui.adapter.TipsPagerAdapter;

/** The Tips tab: four categories in tabs, each listing its tips; a tap opens the tip's full text. */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {
    /**
     * The order must match the tab order, because openTab(i) pairs KEYS[i] with LISTS[i].
     */
    private static final String[] KEYS = {"homeLoan", "personalLoan", "carLoan", "saveMoney"};
    private static final int[] LISTS = {R.id.recipe_list_view_home, R.id.recipe_list_view_personal,
            R.id.recipe_list_view_car, R.id.recipe_list_view_save_money};

    private MainActivity activity;
    private TabLayout tabs;
    private JSONObject asset;

    @Before
    public void openTipsTab() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_tips);
        idle();
        tabs = activity.findViewById(R.id.tabs);
        // The asset the app ships is read directly, so the expectations follow content changes;
        // try-with-resources closes the stream even when parsing fails.
        try (InputStream in = activity.getAssets().open("tips.json")) {
            asset = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Selects tab [index] as a tap does and returns its list. */
    private ListView openTab(int index) {
        tabs.getTabAt(index).select();
        idle();
        // The lookup can find the list only once the pager has created that page's view, which the
        // idle above allows.
        return activity.findViewById(LISTS[index]);
    }

    @Test
    public void showsFourCategoriesInAPagerWithTabs() {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertTrue(pager.getAdapter() instanceof TipsPagerAdapter);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"Home", "Personal", "Car", "Savings"};
        // The visible tab titles differ from the JSON keys, so they are checked as literal
        // strings.
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        openTab(2);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void eachTabListsTheTitlesOfItsCategory() throws Exception {
        for (int tab = 0; tab < KEYS.length; tab++) {
            ListView list = openTab(tab);
            JSONArray tips = asset.getJSONArray(KEYS[tab]);
            // Each category needs at least two tips because another test taps the row at index 1.
            assertTrue(tips.length() >= 2);
            assertEquals(tips.length(), list.getAdapter().getCount());
            for (int i = 0; i < tips.length(); i++) {
                // The adapter's items are the title strings themselves, in the order they appear
                // in the file.
                assertEquals(tips.getJSONObject(i).getString("title"), list.getAdapter().getItem(i));
            }
        }
    }

    @Test
    public void secondTitleOpensThatTipWithItsBanner() throws Exception {
        // Tabs 1 and 3 cover the personalLoan and saveMoney categories.
        for (int tab : new int[] {1, 3}) {
            // Robolectric records the intent the click starts instead of launching it, and
            // getNextStartedActivity takes that recorded intent.
            shadowOf(openTab(tab)).performItemClick(1);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(TipsDescription.class.getName(), intent.getComponent().getClassName());

            // The detail activity is built from the recorded intent, so its extras alone decide
            // which tip is shown.
            TipsDescription detail = Robolectric.buildActivity(TipsDescription.class, intent).setup().get();
            idle();
            JSONObject tip = asset.getJSONArray(KEYS[tab]).getJSONObject(1);
            assertEquals(tip.getString("title"), text(detail, R.id.tips_title));
            assertEquals(tip.getString("description"), text(detail, R.id.tips_description));
            ViewGroup banner = detail.findViewById(R.id.adContainer);
            assertEquals(View.VISIBLE, banner.getVisibility());
            // The banner is expected as the container's first child, already added and visible.
            assertTrue(banner.getChildAt(0) instanceof AdView);
        }
        FeaturesTest.assertNoCaughtException();
    }
}
