package databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holder of the inflated fragment_setting layout. Its callers find every child with findViewById, so it keeps
 * only the root, under the names they read: the fields {@code root} and {@code rootView}, and getRoot().
 */
public final class FragmentLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout rootView;

    public FragmentLayoutBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
