/*
 * Shows tips in four tabbed pages: Home, Personal, Car and Savings. onCreateView inflates the
 * layout, checks that the app bar, tabs and pager exist, and builds the binding. onViewCreated
 * looks up the pager and tabs through that binding and flattens the action bar. It then fills a
 * TipsPagerAdapter on the child fragment manager with the four pages in that order and links the
 * TabLayout to the pager.
 */
package com.lannoto.emicalculatorpro.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lannoto.emicalculatorpro.R;
import com.google.android.material.tabs.TabLayout;

import databinding.FragmentTipsBinding;

import androidx.viewbinding.ViewBindings;

import ui.adapter.TipsPagerAdapter;

import app.tips.HomeTipsFragment;
import app.tips.PersonalTipsFragment;
import app.tips.CarTipsFragment;
import app.tips.SaveMoneyTipsFragment;

public final class TipsFragment extends Fragment {

    /**
     * Set in onViewCreated from the binding's root view.
     */
    public ViewPager pager;
    public TabLayout tabLayout;
    /**
     * This property is only valid between onCreateView and onDestroyView.
     */
    public FragmentTipsBinding binding;

    @Override
    public final View onCreateView(@NonNull LayoutInflater _inflater,
                             @Nullable ViewGroup _container,
                             @Nullable Bundle savedInstanceState) {

        final View view = _inflater.inflate(R.layout.fragment_tips, _container, false);
        // The app bar, tabs and pager must be present in the inflated layout.
        final int[] requiredIds = {R.id.appBarLayout, R.id.tabs, R.id.viewPager};
        // Checks run in array order, so the first missing view named is appBarLayout, then tabs,
        // then viewPager.
        for (final int id : requiredIds) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                final String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        final ConstraintLayout root = (ConstraintLayout) view;
        binding = new FragmentTipsBinding(root);
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        pager = binding.rootView.findViewById(R.id.viewPager);
        tabLayout = binding.rootView.findViewById(R.id.tabs);

        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            // Elevation 0 removes the action bar's shadow above the tabs; the other screens set
            // 10.
            actionBar.setElevation(0);
        }

        // The child fragment manager ties the tip pages to this fragment rather than to the
        // activity.
        final TipsPagerAdapter adapter = new TipsPagerAdapter(getChildFragmentManager());
        // Pages are added in the order Home, Personal, Car, Savings.
        adapter.addFragment(new HomeTipsFragment(), "Home");
        adapter.addFragment(new PersonalTipsFragment(), "Personal");
        adapter.addFragment(new CarTipsFragment(), "Car");
        adapter.addFragment(new SaveMoneyTipsFragment(), "Savings");

        pager.setAdapter(adapter);
        // Must follow setAdapter, since the TabLayout builds its tabs from the pager's adapter.
        tabLayout.setupWithViewPager(pager);

    }

}
