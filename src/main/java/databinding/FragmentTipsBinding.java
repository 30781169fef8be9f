package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holder of the inflated fragment_tips layout. Its callers find every child with findViewById, so it keeps
 * only the root, under the names they read: the fields {@code root} and {@code rootView}, and getRoot().
 */
public final class FragmentTipsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentTipsBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
