package databinding;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holder of the inflated fragment_save layout: the root, under the names its callers read (the
 * fields {@code root} and {@code rootView}, and getRoot()), and the three views of the saved list.
 */
public final class FragmentSaveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView emptyDataImage;
    @NonNull
    public final TextView emptyDataText;
    @NonNull
    public final ListView listViewSavedEmi;

    public FragmentSaveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyDataImage, @NonNull TextView emptyDataText,
            @NonNull ListView listViewSavedEmi) {
        this.root = rootView;
        this.rootView = rootView;
        this.emptyDataImage = emptyDataImage;
        this.emptyDataText = emptyDataText;
        this.listViewSavedEmi = listViewSavedEmi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
