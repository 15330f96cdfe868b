/*
 * Serves pages straight from the list passed in, kept by reference, so that list's order and size
 * define the pages.
 */
package com.ralravo.dss.amc.app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages through a fixed list of fragments. Only the page on screen is resumed.
 */
public class FragmentPageAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;

    public FragmentPageAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        // Pages that are off screen stay at most STARTED, so only the visible one gets onResume.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie between 0 and size() - 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
