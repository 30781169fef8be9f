/*
 * Shows a scrolling menu of calculator tiles, and a click on a tile opens the matching screen
 * through an AssetReader launcher on the host activity. onCreateView inflates the layout, checks
 * that all eleven section ids exist, and wraps the root in the binding. onViewCreated runs after
 * it and reads that binding to set the action bar elevation, attach ten click listeners and
 * register a NetworkMonitor. onDestroyView unregisters that monitor before clearing the binding. A
 * reconnection does nothing, and a lost connection goes to the shared default handler.
 */
package com.lannoto.emicalculatorpro.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lannoto.emicalculatorpro.R;

import androidx.viewbinding.ViewBindings;

import calc.AssetReader;
import calc.NetworkListener;
import calc.NetworkMonitor;

import databinding.FragmentFeaturesBinding;

import java.util.Objects;

public final class FeaturesFragment extends Fragment implements NetworkListener {

    /**
     * A new monitor is created and registered in each onViewCreated and unregistered in
     * onDestroyView, so there is one for each view lifetime.
     */
    public NetworkMonitor networkStatusHelper;
    /**
     * This property is only valid between onCreateView and onDestroyView.
     */
    public FragmentFeaturesBinding binding;
    /**
     * The same object as the binding's root view, returned as the fragment's view.
     */
    public ScrollView scrollView;


    @Override
    public final View onCreateView(@NonNull LayoutInflater _inflater,
                             @Nullable ViewGroup _container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = _inflater.inflate(R.layout.fragment_features, _container, false);
        // Every section of the screen must be present in the inflated layout.
        final int[] requiredIds = {R.id.adContainer, R.id.check_eligibility_linear_layout,
                R.id.compare_loan_linear_layout, R.id.compass_linear_layout, R.id.emi_linear_layout,
                R.id.fd_calculator_linear_layout, R.id.fdrd_linear_layout, R.id.interest_linear_layout,
                R.id.principal_linear_layout, R.id.rd_calculator_linear_layout, R.id.tenure_linear_layout};
        // The check runs at inflation, so a broken layout fails here and not later on a click; for
        // example, a missing R.id.tenure_linear_layout throws with a message ending in
        // "id/tenure_linear_layout".
        for (final int id : requiredIds) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                final String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The cast needs the layout's root to be a ScrollView; any other root throws
        // ClassCastException.
        final ScrollView root = (ScrollView) view;
        binding = new FragmentFeaturesBinding(root);
        scrollView = root;

        return scrollView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onViewCreated; it runs before the binding is cleared.
        networkStatusHelper.unregister();
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        // The cast needs the host to be an AppCompatActivity; the elevation is in pixels.
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(10);
        }

        final LinearLayout homeLayout, comparisonLayout, tenureLayout,
                eligibilityLayout, fdrdLayout, compassLayout, interestLayout, emiLayout;

        // These lookups find their views because onCreateView has already checked each of these
        // ids.
        interestLayout = binding.rootView.findViewById(R.id.interest_linear_layout);
        homeLayout = binding.rootView.findViewById(R.id.principal_linear_layout);
        tenureLayout = binding.rootView.findViewById(R.id.tenure_linear_layout);
        emiLayout = binding.rootView.findViewById(R.id.emi_linear_layout);

        comparisonLayout = binding.rootView.findViewById(R.id.compare_loan_linear_layout);
        eligibilityLayout = binding.rootView.findViewById(R.id.check_eligibility_linear_layout);
        fdrdLayout = binding.rootView.findViewById(R.id.fdrd_linear_layout);
        compassLayout = binding.rootView.findViewById(R.id.compass_linear_layout);

        final LinearLayout fdcalculator = binding.rootView.findViewById(R.id.fd_calculator_linear_layout);
        final LinearLayout rdcalculator = binding.rootView.findViewById(R.id.rd_calculator_linear_layout);

        homeLayout.setOnClickListener((v) -> {
            // The activity is resolved when the click happens, so the launcher receives the
            // fragment's current host.
            final FragmentActivity fragmentActivity = requireActivity();
            Objects.requireNonNull(fragmentActivity);
            AssetReader.launchHomeLoanScreen(fragmentActivity);
        });

        interestLayout.setOnClickListener((v) -> {
            final FragmentActivity fragmentActivity = requireActivity();
            Objects.requireNonNull(fragmentActivity);
            AssetReader.launchInterestCalculatorScreen(fragmentActivity);
        });

        tenureLayout.setOnClickListener((v) -> {
            final FragmentActivity fragmentActivity = requireActivity();
            Objects.requireNonNull(fragmentActivity);
            AssetReader.launchTenureCalculatorScreen(fragmentActivity);
        });

        emiLayout.setOnClickListener((v) -> {
            final FragmentActivity fragmentActivity = requireActivity();
            Objects.requireNonNull(fragmentActivity);
            AssetReader.launchEmiCalculatorScreen(fragmentActivity);
        });

        comparisonLayout.setOnClickListener((v) -> {
            final FragmentActivity fragmentActivity = requireActivity();
            Objects.requireNonNull(fragmentActivity);
            AssetReader.launchLoanComparisonActivity(fragmentActivity);
        });

        eligibilityLayout.setOnClickListener((v) -> {
            final FragmentActivity fragmentActivity = requireActivity();
            Objects.requireNonNull(fragmentActivity);
            AssetReader.launchEligibilityCalculatorActivity(fragmentActivity);
        });

        fdrdLayout.setOnClickListener((v) -> {
            final FragmentActivity fragmentActivity = requireActivity();
            Objects.requireNonNull(fragmentActivity);
            AssetReader.launchFdrdCalculatorScreen(fragmentActivity);
        });

        compassLayout.setOnClickListener((v) -> {
            final FragmentActivity fragmentActivity = requireActivity();
            Objects.requireNonNull(fragmentActivity);
            AssetReader.launchPrequilifiedScreen(fragmentActivity);
        });

        fdcalculator.setOnClickListener((v) -> {
            final FragmentActivity fragmentActivity = requireActivity();
            Objects.requireNonNull(fragmentActivity);
            AssetReader.launchFdCalculatorScreen(fragmentActivity);
        });

        rdcalculator.setOnClickListener((v) -> {
            final FragmentActivity fragmentActivity = requireActivity();
            AssetReader.launchRdCalculatorScreen(fragmentActivity);
        });

        // The monitor takes the view's context, which is valid while the view exists, and this
        // fragment as listener.
        final Context context = binding.rootView.getContext();
        networkStatusHelper = new NetworkMonitor(context, this);
        networkStatusHelper.register();

    }

    /**
     * This screen takes no action when the network returns.
     */
    @Override
    public final void onNetworkAvailable() {

    }

    @Override
    public final void onNetworkLost() {
        // Losing the network is handled only by the shared default.
        NetworkListener.NetworkStatusDefaults.handleDefault();
    }
}
