/*
 * Starts MainActivity under Robolectric on a tall xhdpi screen with native graphics and lets the
 * main looper run before checking the bottom navigation and the dashboard's monthly EMI. It then
 * walks the visible view tree to print every non-empty text and draws the decor view into a PNG
 * file.
 */
package com.lannoto.emicalculatorpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as its launcher does, prints the texts on screen and writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
public class AppStartTest {
    @Test
    public void opensOnTheDashboardWithTheDefaultLoanEmi() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during setup, with two seconds of emulated time, so the dashboard's
        // figures are in place before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        // One menu item per tab, and the dashboard is the tab selected at start.
        assertEquals(5, nav.getMenu().size());
        assertEquals(R.id.navigation_dashboard, nav.getSelectedItemId());
        // 3,000,000 at 8 % for 15 years
        assertEquals("28,670", ((TextView) activity.findViewById(R.id.monthlyEMIValue)).getText().toString());

        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen texts:\n" + texts);
        // The bitmap takes the decor view's laid-out size, which the screen qualifiers fix; a
        // width or height of zero would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // The quality argument has no effect on lossless PNG; compress returns false when
            // writing fails, and that fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // An invisible or gone view is skipped together with its whole subtree, so hidden texts
        // are never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.append("  ").append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
