/*
 * Lists the saved EMI entries read through AssetReader.readSavedEmis, and shows an empty-state
 * image and text while there are none. onCreateView inflates the layout, checks the three required
 * views in a fixed order, and builds the binding from them. onViewCreated reads the entries. When
 * there are any, it hides the empty-state views and appends a "Last_Row_Hide" marker row. It then
 * passes the list to a SavedEmiAdapter on the list view.
 */
package com.lannoto.emicalculatorpro.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lannoto.emicalculatorpro.R;

import kotlin.collections.CollectionsKt;

import calc.AssetReader;

import model.EmiModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import databinding.FragmentSaveBinding;

import unnamed.SavedEmiAdapter;

public final class SaveFragment extends Fragment {

    /**
     * This property is only valid between onCreateView and onDestroyView.
     */
    public FragmentSaveBinding binding;

    @Override
    public final View onCreateView(@NonNull LayoutInflater _inflater,
                             @Nullable ViewGroup _container,
                             @Nullable Bundle savedInstanceState) {

        final View view = _inflater.inflate(R.layout.fragment_save, _container, false);
        final ImageView emptyImage = ViewBindings.findChildViewById(view, R.id.empty_data_image);
        final TextView emptyText = ViewBindings.findChildViewById(view, R.id.empty_data_text);
        final ListView savedList = ViewBindings.findChildViewById(view, R.id.list_view_saved_emi);
        // Report the first required view that the layout lacks.
        int missingId = 0;
        // Checks run image first, then text, then list, so only the first gap is reported; if both
        // the text and the list are missing, the message names empty_data_text.
        if (emptyImage == null) {
            missingId = R.id.empty_data_image;
        } else if (emptyText == null) {
            missingId = R.id.empty_data_text;
        } else if (savedList == null) {
            missingId = R.id.list_view_saved_emi;
        }
        if (missingId != 0) {
            final String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast needs the layout's root to be a ConstraintLayout.
        final ConstraintLayout root = (ConstraintLayout) view;
        binding = new FragmentSaveBinding(root, emptyImage, emptyText, savedList);

        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        // Throws NullPointerException if the fragment has no host activity at this point.
        final ActionBar actionBar = ((AppCompatActivity) Objects.requireNonNull(getActivity())).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(10);
        }

        final FragmentActivity activity = getActivity();
        List<EmiModel> values = null;
        if (activity != null) {
            // toMutableList copies the entries into a new list, so appending the marker below
            // leaves the list that AssetReader returned unchanged.
            final ArrayList<EmiModel> savedEmis = AssetReader.readSavedEmis(activity);
            if (savedEmis != null) {
                values = CollectionsKt.toMutableList(savedEmis);
            }
        }
        // When values is null or empty, the empty-state image and text stay visible.
        if (values != null && !values.isEmpty()) {
            final ImageView imageView = binding.rootView.findViewById(R.id.empty_data_image);
            final TextView textView = binding.rootView.findViewById(R.id.empty_data_text);
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            // The marker is appended only when there are entries; for example, three saved EMIs
            // give the adapter four rows.
            values.add(new EmiModel("Last_Row_Hide"));
        }
        ListView listView = binding.rootView.findViewById(R.id.list_view_saved_emi);
        final Context context = binding.rootView.getContext();
        // values is null when there was no activity or readSavedEmis returned null, and the
        // adapter receives it as it is.
        SavedEmiAdapter adapter = new SavedEmiAdapter(context, values);
        listView.setAdapter(adapter);

    }

}
