/*
 * Binds the main layout's root view and its bottom navigation view. inflate builds the root
 * without a parent, and bind looks up the navigation child and wraps both, failing at once if it
 * is absent. MainActivity hands the root to setContentView and navView to the navigation setup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lannoto.emicalculatorpro.R;

/**
 * View binding of R.layout.activity_main (MainActivity): the root view and the bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final View rootView;
    public final BottomNavigationView navView;

    private ActivityMainBinding(View rootView, BottomNavigationView navView) {
        this.rootView = rootView;
        this.navView = navView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // The null parent with attachToRoot false leaves the root detached until setContentView
        // adds it to the window.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View rootView) {
        BottomNavigationView navView = ViewBindings.findChildViewById(rootView, R.id.nav_view);
        if (navView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.nav_view));
        }
        return new ActivityMainBinding(rootView, navView);
    }
}
