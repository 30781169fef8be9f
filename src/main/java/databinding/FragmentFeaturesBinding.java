package databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holder of the inflated fragment_features layout. Its callers find every child with findViewById, so it keeps
 * only the root, under the names they read: the fields {@code root} and {@code rootView}, and getRoot().
 */
public final class FragmentFeaturesBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;
    @NonNull
    public final ScrollView rootView;

    public FragmentFeaturesBinding(@NonNull ScrollView rootView) {
        this.root = rootView;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
